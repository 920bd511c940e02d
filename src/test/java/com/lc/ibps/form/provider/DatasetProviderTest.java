/*
 * Exercises the /form/dataset endpoints through MockMvc against an in-memory H2 database, with a
 * second H2 database registered as the external source ext. Tests seed rows through the save
 * endpoint or straight through JdbcTemplate. They then check the JSON envelope: StateEnum codes,
 * data, variables and success. The send, read, save and expectState helpers wrap the requests, and
 * save fails the test unless state is 200. All tests share one Spring context and database, so
 * each uses its own keys and table names.
 */
package com.lc.ibps.form.provider;

import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.not;
import static org.hamcrest.Matchers.nullValue;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import java.sql.Connection;
import java.sql.DriverManager;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.jayway.jsonpath.JsonPath;
import com.lc.ibps.api.base.constants.StateEnum;

/**
 * DATABASE_TO_LOWER makes H2 store unquoted identifiers in lower case, which is why assertions
 * expect names such as id_ and ext_order.
 */
@SpringBootTest(properties = { "spring.datasource.url=jdbc:h2:mem:form;DATABASE_TO_LOWER=TRUE",
		"db.datasources[0].alias=dataSourceDefault", "db.datasources[0].dbType=h2",
		"db.datasources[1].alias=ext", "db.datasources[1].dbType=h2", "db.datasources[1].username=sa", "db.datasources[1].password=secret",
		"db.datasources[1].url=" + DatasetProviderTest.EXT_URL })
@AutoConfigureMockMvc
class DatasetProviderTest {
	// DB_CLOSE_DELAY=-1 keeps the ext database alive after the first test's own connection closes,
	// so its table is still there for the application.
	static final String EXT_URL = "jdbc:h2:mem:ext;DATABASE_TO_LOWER=TRUE;DB_CLOSE_DELAY=-1";
	// Stored as a dataset's data: buildTree shows these labels as child nodes, and getDatasetTree
	// keeps the names ID_ and NAME_ as given.
	static final String FIELDS = "[{\"name\":\"ID_\",\"label\":\"主键\",\"type\":\"varchar\"},{\"name\":\"NAME_\",\"label\":\"名称\",\"type\":\"varchar\"}]";

	@Autowired
	private MockMvc mvc;
	@Autowired
	private JdbcTemplate jdbcTemplate;
	@Autowired
	private DatasetProvider provider;

	// A String body is sent unchanged, as the query test does for its nested requestPage; anything
	// else is serialized with a new ObjectMapper.
	private ResultActions send(String url, Object body) throws Exception {
		String json = body instanceof String s ? s : new ObjectMapper().writeValueAsString(body);
		return mvc.perform(post(url).contentType(MediaType.APPLICATION_JSON).content(json));
	}

	private ResultActions read(String url) throws Exception {
		return mvc.perform(get(url));
	}

	private String save(Map<String, Object> dataset) throws Exception {
		return JsonPath.read(send("/form/dataset/save", dataset).andExpect(jsonPath("$.state").value(200)).andReturn().getResponse().getContentAsString(), "$.variables.id");
	}

	// Returns the actions so callers can chain further checks, such as data false.
	private ResultActions expectState(ResultActions actions, StateEnum state) throws Exception {
		return actions.andExpect(jsonPath("$.state").value(state.getCode()));
	}

	@Test
	void dataSourcesAreListedWithoutCredentialsAndExternalStillConnects() throws Exception {
		// The table is created with the same sa/secret login configured for ext, so the later ext
		// lookups also show that listing left the configured credentials in place.
		try (Connection con = DriverManager.getConnection(EXT_URL, "sa", "secret")) {
			con.createStatement().execute("create table ext_order (ID_ varchar(64), AMOUNT_ int)");
		}
		// contains matches the whole list in order, so exactly these two aliases must come back.
		read("/form/dataset/queryDataSource").andExpect(jsonPath("$.data.dataResult[*].alias", contains("dataSourceDefault", "ext")));
		// Index 1 is ext, the only source with a configured login; its username and password must
		// read null while dbType still shows.
		read("/form/dataset/queryDataSourceAll").andExpect(jsonPath("$.data.dataResult[1].dbType").value("h2"))
				.andExpect(jsonPath("$.data.dataResult[1].password").value(nullValue())).andExpect(jsonPath("$.data.dataResult[1].username").value(nullValue()));
		assertNull(provider.getAllDataSourceVo().getData().get(1).getPassword());

		// The upper-case fragment ORDER must still find the lower-case ext_order.
		send("/form/dataset/tableOrViewList", Map.of("type", "table", "from", "ORDER", "external", "Y", "dsAlias", "ext"))
				.andExpect(jsonPath("$.data[*].name", contains("ext_order")));
		send("/form/dataset/columnList", Map.of("type", "table", "from", "ext_order", "external", "Y", "dsAlias", "ext"))
				.andExpect(jsonPath("$.data[*].name", contains("id_", "amount_")));
		expectState(send("/form/dataset/tableOrViewList", Map.of("type", "table", "external", "Y")), StateEnum.ERROR_DATA_DATASOURCE_NOT_FOUND);
	}

	@Test
	void saveGetAndQuery() throws Exception {
		String id = save(Map.of("key", "cust", "name", "客户", "type", "table", "from", "form_dataset"));
		// Re-saving with the returned id renames the same row instead of adding one.
		assertEquals(id, save(Map.of("id", id, "key", "cust", "name", "客户A", "type", "table")));
		save(Map.of("key", "cust_b", "name", "客户B", "type", "table"));
		read("/form/dataset/get?datasetId=" + id).andExpect(jsonPath("$.data.name").value("客户A"));
		read("/form/dataset/getByKey?datasetKey=cust").andExpect(jsonPath("$.data.id").value(id));
		// NAME_ 客户 must match both 客户A and 客户B to give totalCount 2, so the filter is not exact;
		// page 2 with limit 1 holds only the second row.
		send("/form/dataset/query", "{\"parameters\":{\"NAME_\":\"客户\"},\"requestPage\":{\"pageNo\":2,\"limit\":1}}")
				.andExpect(jsonPath("$.data.dataResult.length()").value(1)).andExpect(jsonPath("$.data.pageResult.totalCount").value(2));
	}

	@Test
	void copyStoresANewDatasetAndRefusesAnUnknownOne() throws Exception {
		String id = save(Map.of("key", "copy_src", "name", "源", "type", "sql", "sql", "select 1"));
		send("/form/dataset/copy", Map.of("datasetId", id, "datasetKey", "copy_dst", "datasetName", "副本")).andExpect(jsonPath("$.state").value(200));
		// The copy keeps the source sql but gets its own id.
		read("/form/dataset/getByKey?datasetKey=copy_dst").andExpect(jsonPath("$.data.sql").value("select 1")).andExpect(jsonPath("$.data.id").value(not(id)));
		expectState(send("/form/dataset/copy", Map.of("datasetId", "none", "datasetKey", "x", "datasetName", "x")), StateEnum.ERROR_FORM_DATASET_NULL);
	}

	@Test
	void setCategoryAndRemove() throws Exception {
		String a = save(Map.of("key", "cat_a", "type", "table"));
		String b = save(Map.of("key", "cat_b", "type", "table"));
		// typeId and the comma-joined datasetIds travel as query parameters, not a JSON body.
		mvc.perform(post("/form/dataset/setCategory?typeId=t1&datasetIds=" + a + "," + b)).andExpect(jsonPath("$.state").value(200));
		assertEquals(2, jdbcTemplate.queryForObject("select count(*) from form_dataset where TYPE_ID_ = 't1'", Integer.class));

		// Bound through DATASET_KEY_ to cat_a, so the join in
		// DatasetRepository.hasBindDataTemplate counts one row for a and b.
		jdbcTemplate.update("insert into form_data_template (ID_, KEY_, DATASET_KEY_) values ('tpl1', 'tpl_a', 'cat_a')");
		expectState(mvc.perform(post("/form/dataset/remove?datasetIds=" + a + "," + b)), StateEnum.ERROR_DATA_SET_DELETE);
		// b is unbound yet still present: the refused request removes neither dataset.
		read("/form/dataset/get?datasetId=" + b).andExpect(jsonPath("$.data.key").value("cat_b"));
		mvc.perform(post("/form/dataset/remove?datasetIds=" + b)).andExpect(jsonPath("$.state").value(200));
		read("/form/dataset/get?datasetId=" + b).andExpect(jsonPath("$.data").value(nullValue()));
	}

	@Test
	void tableAndViewList() throws Exception {
		jdbcTemplate.execute("create view v_data_names as select ID_, NAME_ from form_dataset");
		// DATA matches form_data_template and form_dataset, in that order; the view v_data_names
		// also contains data but stays out of the table list.
		send("/form/dataset/tableOrViewList", Map.of("type", "table", "from", "DATA")).andExpect(jsonPath("$.data[*].name", contains("form_data_template", "form_dataset")));
		send("/form/dataset/tableOrViewList", Map.of("type", "view", "from", "names")).andExpect(jsonPath("$.data[*].name", contains("v_data_names")));
	}

	@Test
	void columnListForEachType() throws Exception {
		jdbcTemplate.execute("create table bo_order (ID_ varchar(64), TITLE_ varchar(64))");
		jdbcTemplate.execute("comment on column bo_order.TITLE_ is '标题'");
		jdbcTemplate.execute("create view v_order as select TITLE_ from bo_order");
		// Registers bo_order under the code order, which the bo lookup below resolves.
		jdbcTemplate.update("insert into bo_table (ID_, DEF_CODE_, NAME_) values ('b1', 'order', 'bo_order')");
		// The column comment becomes the label, and key joins queryName with the lower-case column
		// name: q.title_.
		send("/form/dataset/columnList", Map.of("type", "table", "from", "bo_order", "queryName", "q"))
				.andExpect(jsonPath("$.data[1].label").value("标题")).andExpect(jsonPath("$.data[1].key").value("q.title_"));
		send("/form/dataset/columnList", Map.of("type", "view", "from", "v_order")).andExpect(jsonPath("$.data[*].name", contains("title_")));
		// id_ has no comment, so its label falls back to the column name.
		send("/form/dataset/columnList", Map.of("type", "bo", "from", "order")).andExpect(jsonPath("$.data[*].label", contains("id_", "标题")));
		// Here params is a list of name/value objects; validateSql below takes a plain
		// name-to-value object instead.
		send("/form/dataset/columnList", Map.of("type", "sql", "sql", "select ID_ as oid from bo_order where ID_ = ${id}", "params", "[{\"name\":\"id\",\"value\":\"b1\"}]"))
				.andExpect(jsonPath("$.data[*].name", contains("oid")));
		// No table whose name starts with t_ may exist after the sql lookup; the escaped
		// underscore is literal, not a wildcard.
		assertEquals(0, jdbcTemplate.queryForObject("select count(*) from information_schema.tables where table_name like 't\\_%'", Integer.class));
		// The apostrophe in it's must not end the string literal early; bo_order has no rows, so
		// the column name cannot come from returned data.
		send("/form/dataset/columnList", Map.of("type", "custom", "sql", "select TITLE_ from bo_order where ID_ = ${id}", "params", "[{\"name\":\"id\",\"value\":\"it's\"}]"))
				.andExpect(jsonPath("$.data[*].name", contains("title_")));
	}

	@Test
	void findColumnListByDatasetOrTemplateKey() throws Exception {
		save(Map.of("key", "find_ds", "type", "sql", "sql", "select KEY_ from form_dataset"));
		jdbcTemplate.update("insert into form_data_template (ID_, KEY_, DATASET_KEY_) values ('tpl2', 'tpl_find', 'find_ds')");
		send("/form/dataset/findColumnList", Map.of("datasetKey", "find_ds")).andExpect(jsonPath("$.data[*].name", contains("key_")));
		// The template key resolves through DATASET_KEY_ to the same dataset, so the same column
		// comes back.
		send("/form/dataset/findColumnList", Map.of("templateKey", "tpl_find")).andExpect(jsonPath("$.data[*].name", contains("key_")));
		expectState(send("/form/dataset/findColumnList", Map.of("templateKey", "none")), StateEnum.ERROR_FORM_DATASET_KEY);
	}

	@Test
	void validateSql() throws Exception {
		send("/form/dataset/validateSql", Map.of("sql", "select * from form_dataset where KEY_ = ${k}", "params", "{\"k\":\"cust\"}")).andExpect(jsonPath("$.data").value(true));
		// A select that does not parse gets the same state as the delete below, with data false.
		expectState(send("/form/dataset/validateSql", Map.of("sql", "select from where")), StateEnum.ILLEGAL_DATABASE_SQL_NOT_SELECT).andExpect(jsonPath("$.data").value(false));
		expectState(send("/form/dataset/validateSql", Map.of("sql", "delete from form_data_template where ID_ = 'none'")), StateEnum.ILLEGAL_DATABASE_SQL_NOT_SELECT);
		expectState(send("/form/dataset/validateSql", Map.of("sql", "select 1", "dsAlias", "none")), StateEnum.ILLEGAL_DATASOURCE_ALIAS_NULL).andExpect(jsonPath("$.data").value(false));
	}

	@Test
	void treesAndThirdPartyServices() throws Exception {
		String id = save(Map.of("key", "tree", "name", "树", "type", "table", "data", FIELDS));
		// The dataset is the root with parentId 0, followed by one node per FIELDS entry whose
		// parentId is the dataset id.
		read("/form/dataset/buildTree?datasetKey=tree").andExpect(jsonPath("$.data[0].id").value(id)).andExpect(jsonPath("$.data[0].parentId").value("0"))
				.andExpect(jsonPath("$.data[*].label", contains("树", "主键", "名称"))).andExpect(jsonPath("$.data[2].parentId").value(id));
		// data holds a JSON string here, so it is read out and parsed again.
		String json = JsonPath.read(read("/form/dataset/getDatasetTree?datasetKey=tree").andReturn().getResponse().getContentAsString(), "$.data");
		assertEquals(List.of("ID_", "NAME_"), JsonPath.read(json, "$.children[*].name"));
		read("/form/dataset/buildTree?datasetKey=none").andExpect(jsonPath("$.success").value(false));
		read("/form/dataset/getDatasetTree?datasetKey=none").andExpect(jsonPath("$.success").value(false));

		jdbcTemplate.update("insert into common_service (ID_, KEY_, NAME_, IS_DIR_) values ('s1', 'weather', '天气服务', 'N'), ('s2', 'weather_dir', '天气目录', 'Y')");
		save(Map.of("key", "tp", "name", "天气", "type", "thirdparty", "from", "weather"));
		read("/form/dataset/buildTree?datasetKey=tp").andExpect(jsonPath("$.variables.service.name").value("天气服务"));
		// Only weather comes back, although the name of the IS_DIR_ Y row also contains 天气; the
		// service name becomes comment.
		send("/form/dataset/tableOrViewList", Map.of("type", "thirdparty", "from", "天气"))
				.andExpect(jsonPath("$.data[*].name", contains("weather"))).andExpect(jsonPath("$.data[0].comment").value("天气服务"));
	}
}
