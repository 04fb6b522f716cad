/*
 * Spring service that reads and maintains cost-center rows (LY_CENTRO_DE_CUSTO) and serves the
 * lookup lists around them: cost centers, natures, launch codes, student groups, scholarship types
 * and a cost-center view. Most query methods start from a base SELECT with a fixed WHERE clause,
 * add one AND condition and one named parameter for each filter argument that is supplied, and
 * pass the SQL to the repository inherited from ServicoCentroDeCustoDAOBase. The base class's
 * persistence flow calls the two overridden hooks. On insert, preOperacao assigns a new id from
 * the Get_numero stored procedure. On insert or update, validarOperacao checks the flex fields
 * through ServicoFlexFields.
 */
package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.data.storedprocedures.Get_numero;
import techne.lyceum.nucleo.rn.dao.ServicoCentroDeCustoDAOBase;
import techne.lyceum.nucleo.rn.servicos.PessoaON;
import techne.lyceum.nucleo.tabela.Ly_centro_de_custo;
import techne.lyceum.util.Validacoes;

/**
 * The bean is registered under the name "servicoCentroDeCustoDAO", so injection by that name
 * resolves to this class.
 */
@Service(value="servicoCentroDeCustoDAO")
public class ServicoCentroDeCustoDAOImpl 
extends ServicoCentroDeCustoDAOBase
implements ServicoCentroDeCustoDAO
{
	
	@Autowired
	private PessoaON pessoaON;
	
	/**
	 * Used only by validarFlexFieldsDoCentroDeCusto, which writes the value this service returns
	 * back into the entity.
	 */
	@Autowired
	private ServicoFlexFields servicoFlexFields;
	
	@Override
	public List<Ly_centro_de_custo> listar(String centroDeCusto, String natureza, String codlanc) {
		// The inner joins drop any cost-center row whose CENTRO_DE_CUSTO has no 'CentroCusto' item
		// in ITEMTABELA or whose CODIGO_LANC is missing from LY_COD_LANC. The left joins keep the
		// row and leave that description null.
		String sql = new String("SELECT cc.*, ce.DESCR as DESCR_CENTRO_CUSTO, cl.DESCRICAO AS DESCR_COD_LANC, " + 
				" NAT.DESCR AS DESCR_NATUREZA, D.NOME AS NOME_DISC, CUR.NOME AS NOME_CURSO,  UE.NOME_COMP AS NOME_UE, UF.NOME_COMP AS NOME_UF," + 
				" GA.DESCRICAO AS DESCR_GRUPO_ALUNO " +
				" FROM LY_CENTRO_DE_CUSTO cc " + 
				" inner join ITEMTABELA ce on ce.TAB = 'CentroCusto' and ce.ITEM = cc.CENTRO_DE_CUSTO " + 
				" inner join LY_COD_LANC cl on cl.CODIGO_LANC = cc.CODIGO_LANC " + 
				" left join ITEMTABELA nat on nat.TAB = 'Natureza' and nat.ITEM = cc.NATUREZA "+
				" left join ly_disciplina d on cc.DISCIPLINA = d.DISCIPLINA " +
				" left join LY_CURSO cur on cur.curso = cc.curso " +
				" left join LY_UNIDADE_ENSINO ue on ue.UNIDADE_ENS = cc.FACULDADE " +
				" left join LY_UNIDADE_FISICA uf on uf.UNIDADE_FIS = cc.UNIDADE_FIS " +
				" left join LY_GRUPO_ALUNO ga on ga.GRUPO = cc.GRUPO_ALUNO " +
				" WHERE 1=1 ");
		
		DataMap params = new DataMap();
		
		// Null or empty arguments add no condition. For example, listar("CC1", null, "") filters
		// only on CENTRO_DE_CUSTO and binds one parameter.
		if(!Validacoes.ehNullOuVazio(centroDeCusto)){
			sql += " AND CC.CENTRO_DE_CUSTO = :centroDeCusto ";
			params.put("centroDeCusto", centroDeCusto);
		}
		if(!Validacoes.ehNullOuVazio(natureza)){
			sql += " AND CC.NATUREZA = :natureza ";
			params.put("natureza", natureza);
		}
		if(!Validacoes.ehNullOuVazio(codlanc)){
			sql += " AND CC.CODIGO_LANC = :codlanc ";
			params.put("codlanc", codlanc);
		}
		
		// No leading space here, so every fragment appended before it must end with a space, as
		// "WHERE 1=1 " and each condition do.
		sql += "ORDER BY CC.CENTRO_DE_CUSTO";
		
		// The repository maps the result columns, aliased descriptions included, onto
		// Ly_centro_de_custo objects.
		return getRepositorio().buscarSQLDTO(sql, params, Ly_centro_de_custo.class);
	}
	
	@Override
	protected void preOperacao (Ly_centro_de_custo entidadeVelha, Ly_centro_de_custo entidadeNova, OperacaoDAO operacao)
	{
		// Only inserts draw a number; an update keeps the id the row already has.
		if (operacao.equals(OperacaoDAO.INSERCAO)) {
			Get_numero.Params pars = new Get_numero.Params();
			pars.setP_tipo("CCusto");
			pars.setP_base("0");
			// The procedure fills P_lastnum in the same Params object, so it must run before that
			// output is read.
			Get_numero.execute(getRepositorio(), pars);
			BigDecimal id = pars.getP_lastnum();
			// BigDecimal.longValue drops any fractional part.
			entidadeNova.setCentro_de_custo_id(id.longValue());
		}
		
	}
	
	@Override
	protected void validarOperacao (Ly_centro_de_custo entidadeVelha, Ly_centro_de_custo entidadeNova, OperacaoDAO operacao)
	{
		// Deletions skip flex-field checks. Only the new entity is checked; the old one is
		// ignored.
		if (operacao.equals(OperacaoDAO.INSERCAO) || operacao.equals(OperacaoDAO.ALTERACAO)) {
			validarFlexFieldsDoCentroDeCusto(entidadeNova);
		}
	}
	
	@Override
	public List<DataMap> listarCentrosCustoParaSearchBox(String idCentroCusto, String descricaoCentroCusto) {
		// isnull falls back to the cost-center code when no course is linked. Callers must read
		// the description under the alias exactly as spelled here.
		String consulta = "SELECT cc.CENTRO_DE_CUSTO_ID as CENTRO_DE_CUSTO_ID, isnull(c.NOME, cc.CENTRO_DE_CUSTO) as decricao_centro_custo " + 
				"FROM LY_CENTRO_DE_CUSTO cc " + 
				"LEFT JOIN LY_CURSO c ON c.CURSO = cc.CURSO " + 
				"WHERE 1 = 1 ";
		Map<String, Object> params = new HashMap<String, Object>();
		// Unlike the other finders, this one skips a filter only on null. An empty id still adds
		// the condition and matches only rows whose id equals ''.
		if(idCentroCusto != null) {

			consulta += "AND cc.CENTRO_DE_CUSTO_ID = :idCentroCusto ";
			params.put("idCentroCusto", idCentroCusto);

		}
		// An empty description becomes "%%", which matches every row whose compared column is not
		// null. The list is then unfiltered except for null names.
		if(descricaoCentroCusto != null) {
			// One parameter is bound in both branches. A row is matched on its course name when it
			// has a course, otherwise on its cost-center code.
			consulta += "AND ((c.NOME is null AND cc.CENTRO_DE_CUSTO like :descricaoCentroCusto)  "
					+ "    OR (c.NOME is not null AND c.NOME like :descricaoCentroCusto)) ";
			params.put("descricaoCentroCusto", "%" + descricaoCentroCusto + "%");
		}
		return getRepositorio().buscarSqlMap(consulta, params);
	}
	
	@Override
	public String obterCodigoDoCentroCusto(String idCentroCusto) {
		String consulta = "SELECT CENTRO_DE_CUSTO as centro_de_custo " + 
				"FROM LY_CENTRO_DE_CUSTO " + 
				"WHERE CENTRO_DE_CUSTO_ID = :idCentroCusto ";
		
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("idCentroCusto", idCentroCusto);
		
		// When no row matches, the repository result is null, and so is the return value.
		DataMap itemMap = getRepositorio().buscaResultadoUnicoSql(consulta, params);
		
		return (itemMap == null ? null : itemMap.getString("centro_de_custo"));
	}
	
	@Override
	public String obterDescricaoDoCentroCusto(String centroCusto) {
		// Takes the cost-center code, not the numeric id. To get a description from an id, call
		// obterCodigoDoCentroCusto first and pass its result here.
		String sql = " SELECT DESCR FROM ITEMTABELA WHERE TAB = 'CentroCusto' and ITEM = :centroCusto  ";
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("centroCusto", centroCusto);
		
		DataMap itemMap = getRepositorio().buscaResultadoUnicoSql(sql, params);
		
		return (itemMap == null ? null : itemMap.getString("DESCR"));
	}
	
	@Override
	public List<DataMap> buscaCentroDeCusto(String codCentroDeCusto, String nomeCentroDeCusto) {
		// The fixed TAB filter already starts the WHERE clause. With both arguments empty, every
		// cost-center item is returned, ordered by code.
		String sql = " SELECT ITEM, DESCR FROM ITEMTABELA WHERE TAB = 'CentroCusto' ";
		
		DataMap params = new DataMap();
		if(!Validacoes.ehNullOuVazio(codCentroDeCusto)) {
			sql += " AND ITEM = :codCentroDeCusto ";
			params.put("codCentroDeCusto", codCentroDeCusto);
		}
		if(!Validacoes.ehNullOuVazio(nomeCentroDeCusto)) {
			sql += " AND DESCR LIKE :nomeCentroDeCusto";
			// Wrapping the text in % makes it a substring match: "adm" becomes "%adm%".
			params.put("nomeCentroDeCusto", "%" + nomeCentroDeCusto + "%");
		}
		
		sql += " ORDER BY ITEM ";
		
		return getRepositorio().buscarSqlMap(sql, params);
	}
	
	
	@Override
	public List<DataMap> buscaNatureza(String codNatureza, String nomeNatureza, String centroDeCusto) {
		// Lists only natures linked to a cost center in LY_CENTROCUSTO_NATUREZA. Because of the
		// inner join, each nature must also have a 'Natureza' item.
		String sql = " SELECT C.NATUREZA as NATUREZA, C.CENTRO_DE_CUSTO as CENTRODECUSTO, I.DESCR as DESCRICAO FROM LY_CENTROCUSTO_NATUREZA C " + 
				" INNER JOIN ITEMTABELA I ON I.TAB = 'Natureza' and C.NATUREZA = I.ITEM WHERE 1=1 ";
		
		DataMap params = new DataMap();
		
		if(!Validacoes.ehNullOuVazio(codNatureza)) {
			sql +=" AND NATUREZA = :codNatureza ";
			params.put("codNatureza", codNatureza);
		}
		if(!Validacoes.ehNullOuVazio(nomeNatureza)) {
			sql +=" AND I.DESCR LIKE :nomeNatureza ";
			params.put("nomeNatureza", "%" + nomeNatureza + "%");
		}
		if(!Validacoes.ehNullOuVazio(centroDeCusto)) {
			sql += " AND CENTRO_DE_CUSTO = :centroDeCusto ";
			params.put("centroDeCusto", centroDeCusto);
		}
		
		sql += " ORDER BY CENTRO_DE_CUSTO ";
		
		return getRepositorio().buscarSqlMap(sql, params);
	}
	
	@Override
	public List<DataMap> buscaCodLanc(String codCodLanc, String nomeCodLanc) {
		// Only launch codes marked ATIVO = 'S' are offered. No inactive codes appear, even when
		// the exact code is given.
		String sql = " SELECT CODIGO_LANC, DESCRICAO FROM LY_COD_LANC WHERE ATIVO = 'S' ";
		
		DataMap params = new DataMap();
		
		if(!Validacoes.ehNullOuVazio(codCodLanc)) {
			sql += " AND CODIGO_LANC = :codCodLanc ";
			params.put("codCodLanc", codCodLanc);
		}
		if(!Validacoes.ehNullOuVazio(nomeCodLanc)) {
			sql += " AND DESCRICAO LIKE :nomeCodLanc ";
			params.put("nomeCodLanc", "%" + nomeCodLanc + "%");
		}
		
		sql += " ORDER BY CODIGO_LANC ";
		
		return getRepositorio().buscarSqlMap(sql, params);
	}
	
	@Override
	public List<DataMap> buscaGrupoAluno(String codGrupoAluno, String nomeGrupoAluno){
		// No active flag is filtered here, so every student group can be returned.
		String sql = " SELECT GRUPO, DESCRICAO FROM LY_GRUPO_ALUNO WHERE 1=1 ";
		
		DataMap params = new DataMap();
		
		if(!Validacoes.ehNullOuVazio(codGrupoAluno)) {
			sql += " AND GRUPO = :codGrupoAluno ";
			params.put("codGrupoAluno", codGrupoAluno);
		}
		if(!Validacoes.ehNullOuVazio(nomeGrupoAluno)) {
			sql += " AND DESCRICAO LIKE :nomeGrupoAluno ";
			params.put("nomeGrupoAluno", "%" + nomeGrupoAluno + "%");
		}
		
		sql += " ORDER BY GRUPO ";
		
		return getRepositorio().buscarSqlMap(sql, params);
	}
	
	/**
	 * A null entity returns without any change.
	 */
	private void validarFlexFieldsDoCentroDeCusto(Ly_centro_de_custo ly_centro_de_custo) {
		if(ly_centro_de_custo == null) {
			return;
		}
		
		// Empty fields are skipped. A non-empty value is replaced by what validarFlexField
		// returns, so validation can rewrite the stored value as well as reject it. The table and
		// column names tell the service which field definition to apply.
		if(!Validacoes.ehNullOuVazio(ly_centro_de_custo.getFl_field_01())) {
			ly_centro_de_custo.setFl_field_01(servicoFlexFields.validarFlexField("LY_CENTRO_DE_CUSTO", "FL_FIELD_01", ly_centro_de_custo.getFl_field_01()));
		}
		if(!Validacoes.ehNullOuVazio(ly_centro_de_custo.getFl_field_02())) {
			ly_centro_de_custo.setFl_field_02(servicoFlexFields.validarFlexField("LY_CENTRO_DE_CUSTO", "FL_FIELD_02", ly_centro_de_custo.getFl_field_02()));
		}
		if(!Validacoes.ehNullOuVazio(ly_centro_de_custo.getFl_field_03())) {
			ly_centro_de_custo.setFl_field_03(servicoFlexFields.validarFlexField("LY_CENTRO_DE_CUSTO", "FL_FIELD_03", ly_centro_de_custo.getFl_field_03()));
		}
		if(!Validacoes.ehNullOuVazio(ly_centro_de_custo.getFl_field_04())) {
			ly_centro_de_custo.setFl_field_04(servicoFlexFields.validarFlexField("LY_CENTRO_DE_CUSTO", "FL_FIELD_04", ly_centro_de_custo.getFl_field_04()));
		}
		if(!Validacoes.ehNullOuVazio(ly_centro_de_custo.getFl_field_05())) {
			ly_centro_de_custo.setFl_field_05(servicoFlexFields.validarFlexField("LY_CENTRO_DE_CUSTO", "FL_FIELD_05", ly_centro_de_custo.getFl_field_05()));
		}
		if(!Validacoes.ehNullOuVazio(ly_centro_de_custo.getFl_field_06())) {
			ly_centro_de_custo.setFl_field_06(servicoFlexFields.validarFlexField("LY_CENTRO_DE_CUSTO", "FL_FIELD_06", ly_centro_de_custo.getFl_field_06()));
		}
		if(!Validacoes.ehNullOuVazio(ly_centro_de_custo.getFl_field_07())) {
			ly_centro_de_custo.setFl_field_07(servicoFlexFields.validarFlexField("LY_CENTRO_DE_CUSTO", "FL_FIELD_07", ly_centro_de_custo.getFl_field_07()));
		}
		if(!Validacoes.ehNullOuVazio(ly_centro_de_custo.getFl_field_08())) {
			ly_centro_de_custo.setFl_field_08(servicoFlexFields.validarFlexField("LY_CENTRO_DE_CUSTO", "FL_FIELD_08", ly_centro_de_custo.getFl_field_08()));
		}
		if(!Validacoes.ehNullOuVazio(ly_centro_de_custo.getFl_field_09())) {
			ly_centro_de_custo.setFl_field_09(servicoFlexFields.validarFlexField("LY_CENTRO_DE_CUSTO", "FL_FIELD_09", ly_centro_de_custo.getFl_field_09()));
		}
		if(!Validacoes.ehNullOuVazio(ly_centro_de_custo.getFl_field_10())) {
			ly_centro_de_custo.setFl_field_10(servicoFlexFields.validarFlexField("LY_CENTRO_DE_CUSTO", "FL_FIELD_10", ly_centro_de_custo.getFl_field_10()));
		}
	}

	@Override
	public List<Ly_centro_de_custo> listarCentroDeCusto(String centroCusto, String natureza, String codigo) {
		
		// Same filters as listar, but with different description aliases and an extra left join on
		// the 'LocalCC' items for LOCAL_ORIGEM. The same two inner joins still drop rows that have
		// no cost-center item or launch code.
		String sql = "SELECT cc.*,i.DESCR as desc_cc,ii.DESCR as desc_nat,cl.DESCRICAO as desc_cod_lanc,c.MNEMONICO, c.NOME as desc_curso,d.NOME_COMPL,ue.NOME_COMP as desc_faculdade, uf.NOME_COMP as desc_unidade_fis, ga.DESCRICAO as desc_grupo_aluno, iii.DESCR as desc_local_origem, d.NOME_COMPL as desc_disciplina "+
					 "FROM LY_CENTRO_DE_CUSTO cc "+
					 "join ITEMTABELA i on cc.CENTRO_DE_CUSTO = i.ITEM and i.tab = 'CentroCusto' "+
					 "left join ITEMTABELA ii on cc.NATUREZA = ii.ITEM and ii.tab = 'Natureza' "+
					 "join LY_COD_LANC cl on cc.CODIGO_LANC=cl.CODIGO_LANC "+
					 "left join LY_CURSO c on cc.CURSO=c.CURSO "+
					 "left join LY_DISCIPLINA d on cc.DISCIPLINA=d.DISCIPLINA "+
					 "left join LY_UNIDADE_ENSINO ue on cc.FACULDADE=ue.UNIDADE_ENS "+
					 "left join LY_UNIDADE_FISICA uf on cc.UNIDADE_FIS=uf.UNIDADE_FIS "+
					 "left join LY_GRUPO_ALUNO ga on cc.GRUPO_ALUNO=ga.GRUPO "+
					 "left join ITEMTABELA iii on cc.LOCAL_ORIGEM=iii.ITEM and iii.tab = 'LocalCC' "+
					 "where 1=1 ";
		
		
		DataMap param = new DataMap();
		
		
		
		 // As in listar, null or empty arguments add no condition, and each added fragment keeps
		 // its trailing space for the ORDER BY.
		 if (!Validacoes.ehNullOuVazio(centroCusto) )
		 {
			 sql += "and cc.CENTRO_DE_CUSTO = :centroCusto ";
			 param.put("centroCusto", centroCusto);
		 }
		 
		 if (!Validacoes.ehNullOuVazio(natureza) )
		 {
			 sql += "and cc.NATUREZA = :natureza ";
			 param.put("natureza", natureza);
		 }
		 
		 if (!Validacoes.ehNullOuVazio(codigo) )
		 {
			 sql += "and cc.CODIGO_LANC = :codigo ";
			 param.put("codigo", codigo);
		 }
		 
		 // Sorted by center, then nature, then launch code, so rows with the same center come out
		 // grouped.
		 sql+= "ORDER BY cc.CENTRO_DE_CUSTO, cc.NATUREZA, cc.CODIGO_LANC";
		 
		 return getRepositorio().buscarSQLDTO(sql, param, Ly_centro_de_custo.class);
	}

	@Override
	public List<DataMap> listarTipoBolsa() {
		// No filter and no ORDER BY, so rows come back in whatever order the database returns
		// them.
		String consulta = "SELECT TIPO_BOLSA FROM LY_TIPO_BOLSA ";
		
		return getRepositorio().buscarSqlMap(consulta);
	}

	@Override
	public List<DataMap> listarVWCentroDeCustoNatureza(String centroCusto) {
		// DISTINCT collapses rows of the view that repeat all seven selected columns.
		String consulta = " SELECT DISTINCT CENTRO_DE_CUSTO, NATUREZA, CURSO, NOME, UNIDADE_FIS, FACULDADE, TURNO " + 
				" FROM VW_CENTRO_DE_CUSTO WHERE 1=1 ";
		
		DataMap param = new DataMap();
		
		// Null or empty centroCusto returns the whole view, sorted by center and nature.
		if (!Validacoes.ehNullOuVazio(centroCusto) )
		 {
			 consulta += "and CENTRO_DE_CUSTO = :centroCusto ";
			 param.put("centroCusto", centroCusto);
		 }
		
		consulta += "   ORDER BY CENTRO_DE_CUSTO, NATUREZA ";
		
		return getRepositorio().buscarSqlMap(consulta, param);
	}
	

	
}
