/*
 * Reads course offers from LY_OFERTA_CURSO with SQL Server queries run by the injected
 * Repositorio, and returns them as Ly_oferta_curso DTOs or DataMap rows, filling a few defaults in
 * Java afterwards. Each query starts from a fixed base and adds optional AND clauses, and each
 * clause's named parameter is put into the map in the same branch that adds its text. The listings
 * cover two flows: offers sold by option with no concurso, and offers tied to a concurso that is
 * 'Ativo', not simulated and open today. Other methods check an offer password, compute discount
 * amounts and make sure inscription blocks exist before an offer's blocks are saved. No state is
 * kept beyond the injected collaborators.
 */
package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.configuracoes.ConfigInscricaoEB;
import techne.lyceum.nucleo.tabela.Ly_concurso;
import techne.lyceum.nucleo.tabela.Ly_oferta_curso;
import techne.lyceum.util.Criptografia;
import techne.lyceum.util.Validacoes;

/****************************************************************************
 * 
 * Implementação do serviço para oferta de curso
 *
 ****************************************************************************/
@Service("ServicoOfertaCurso")
public class ServicoOfertaCursoImpl implements ServicoOfertaCurso {

    /** Respositorio **/
    private Repositorio repositorio;

    /**
     * Used only by the two obterDadosOfertaCurso variants, to read a concurso's BOLETO_VALOR when
     * the offer has no VALOR_INSCRICAO of its own.
     */
    @Autowired
    ServicoConcursoDAO servicoConcursoDAO;

    /**
     * Supplies the offer id for a candidate's convocation in obterOfertaAprovadaIngressoCandidato,
     * before that offer is queried.
     */
    @Autowired
    ServicoConvocadosVestDAO servicoConvocadosVestDAO;

    /**
     * Called in alterarDadosComplementaresOferta to create the named inscription blocks before the
     * offer's own block set is written.
     */
    @Autowired
    ServicoBlocoInscOnlineDAO servicoBlocoInscOnlineDAO;

    /**
     * Writes the offer's block set from the new DataMap, always after the
     * servicoBlocoInscOnlineDAO calls have run.
     */
    @Autowired
    ServicoBlocoInscOfertaCursoDAO servicoBlocoInscOfertaCursoDAO;

    /**
     * Setter injection for the repository that runs every query in this class, so no method can
     * query before Spring has called it.
     */
    @Autowired
    public void setRepositorio(Repositorio repositorio) {
	this.repositorio = repositorio;
    }
    
    /**
     * @see techne.lyceum.nucleo.rn.ServicoOfertaCurso#listarOfertaCursoOpcaoTurma(Long, String, Boolean, boolean)
     */
    @Override
    public List<Ly_oferta_curso> listarOfertaCursoOpcaoTurma(Long subGrupo, String descricaoOfertaLike, Boolean apenasAtivas, boolean apenasVenda) {
	// 'Query' já com mapeamento do Sub Grupo e do campo 'EXIGE_SENHA' (obrigatoriedade da senha)
	StringBuilder sql = new StringBuilder( //
		" SELECT DISTINCT " + //
		"   oc.*, " + //
		"   uf.NOME_COMP AS NOME_UNIDADE_FISICA, "
		+ //
		"   M.NOME AS NOME_MUNICIPIO, "
		+ //
		"   tc.DESCRICAO AS DESCR_TIPO_CURSO, "
		+ //
		"   sgo.EXIGE_SENHA " + //
		" FROM   LY_OFERTA_CURSO oc " + //
		" INNER JOIN LY_CURSO c ON oc.CURSo = c.CURSO "
		+ //
		" INNER JOIN LY_OPCOES_OFERTA oo ON oc.OFERTA_DE_CURSO = oo.OFERTA_DE_CURSO "
		+ //
		" INNER JOIN LY_SUB_GRUPO_OFERTA sgo ON oc.ID_SUB_GRUPO_OFERTA = sgo.ID_SUB_GRUPO_OFERTA "
		+ //
		" LEFT JOIN LY_UNIDADE_FISICA uf ON uf.UNIDADE_FIS = oc.UNIDADE_FISICA "
		+ //
		" LEFT JOIN LY_TIPO_CURSO tc ON c.TIPO = tc.TIPO "
		+ //
		" LEFT JOIN HD_MUNICIPIO m ON uf.MUNICIPIO = m.MUNICIPIO "
		+ //
		" WHERE  1 = 1 " //
		);

	DataMap pars = new DataMap();
	List<String> condice = new ArrayList<>();

	// Every optional filter starts with AND, which works because the base query ends in WHERE 1 =
	// 1. With apenasVenda set, offers linked to a concurso are dropped.
	if (apenasVenda) {
	    sql.append(" AND oc.CONCURSO IS NULL  ");
	}

	
	// An offer passes if dbo.FN_OFERTA_PERMITE_INTERESSE gives 'S' for it, or
	// dbo.FN_OPCAO_PERMITE_COMPRA gives 'S' for any of its option rows. The INNER JOIN on
	// LY_OPCOES_OFERTA makes one row per option, and the selected columns hold no option data, so
	// DISTINCT collapses them and the offer appears once.
	if (apenasAtivas) {
	    sql.append("    AND ( dbo.FN_OFERTA_PERMITE_INTERESSE(oc.OFERTA_DE_CURSO) = 'S' " +//
	    		"            OR dbo.FN_OPCAO_PERMITE_COMPRA(oo.ID_OPCOES_OFERTA) = 'S'  ) " );

	}

	// Sub grupo
	if (!Validacoes.ehNullOuVazio(subGrupo)) {
	    sql.append(" AND OC.ID_SUB_GRUPO_OFERTA = :subGrupo ");
	    pars.put("subGrupo", subGrupo);
	}
	
	// Nome/Descricao
	if (!Validacoes.ehNullOuVazio(descricaoOfertaLike)) {
	    // The same pattern is bound to both description columns, so a match in either one keeps
	    // the offer. The input is wrapped on both sides, so "Java" becomes "%Java%".
	    sql.append(" AND ( OC.DESCRICAO_ABREV LIKE :nome OR OC.DESCRICAO_COMPL LIKE :nome ) ");
	    pars.put("nome", new StringBuilder("%").append(descricaoOfertaLike).append("%").toString());
	}

	List<Ly_oferta_curso> retorno = repositorio.buscarSQLDTO(sql.toString(), pars, Ly_oferta_curso.class);
	
	// The loop runs over every returned row, so callers can compare VER_OPCAO_S_VAGA to "N"
	// without a null check. An empty list skips it.
	for (Ly_oferta_curso item : retorno) {
	    // Validação de ingresso de candidato, caso não seja informado no cadastro, assume o valor padrão NÃO
	    if (Validacoes.ehNullOuVazio(item.getVer_opcao_s_vaga())) {
		item.setVer_opcao_s_vaga("N");
	    }
	}
	return retorno;
    }

   
    /***
     * @see techne.lyceum.nucleo.rn.ServicoOfertaCurso#listarOfertaCursoConcurso(Long, String, Boolean)
     */
    @Override
    public List<Ly_oferta_curso> listarOfertaCursoConcurso(Long subGrupo, String descricaoOfertaLike, Boolean apenasAtivas) {
	// 'Query' já com mapeamento do Sub Grupo e do campo 'EXIGE_SENHA' (obrigatoriedade da senha)
	StringBuilder sql = new StringBuilder( //
		" SELECT DISTINCT " + //
		"   oc.*, " + //
		"   uf.NOME_COMP AS NOME_UNIDADE_FISICA, "
		+ //
		"   M.NOME AS NOME_MUNICIPIO, "
		+ //
		"   tc.DESCRICAO AS DESCR_TIPO_CURSO, "
		+ //
		"   sgo.EXIGE_SENHA " + //
		" FROM   LY_OFERTA_CURSO oc " + //
		" INNER JOIN LY_CURSO c ON oc.CURSo = c.CURSO "
		+ //
		" INNER JOIN LY_CONCURSO CONC ON oc.CONCURSO = CONC.CONCURSO "
		+ //
		" INNER JOIN LY_SUB_GRUPO_OFERTA sgo ON oc.ID_SUB_GRUPO_OFERTA = sgo.ID_SUB_GRUPO_OFERTA "
		+ //
		" LEFT JOIN LY_UNIDADE_FISICA uf ON uf.UNIDADE_FIS = oc.UNIDADE_FISICA "
		+ //
		" LEFT JOIN LY_TIPO_CURSO tc ON c.TIPO = tc.TIPO "
		+ //
		" LEFT JOIN HD_MUNICIPIO m ON uf.MUNICIPIO = m.MUNICIPIO "
		+ //
		" WHERE  1 = 1 " //
		);

	DataMap pars = new DataMap();
	List<String> condice = new ArrayList<>();

	// Unlike listarOfertaCursoOpcaoTurma, this filter is always added. The INNER JOIN on
	// LY_CONCURSO already keeps only offers with a concurso, and here that concurso must be
	// 'Ativo', have SIMULADO 'N' and include today between DT_INICIO and DT_FIM. CONVERT(date,
	// getdate()) drops the time, so both end days count.
	sql.append(" AND conc.STATUS = 'Ativo' "
		  +"                                                              and conc.SIMULADO = 'N' "
		  +"                                                                 and conc.DT_INICIO <= CONVERT(date,getdate()) "
		  +"                                                                 and conc.DT_FIM >= CONVERT(date,getdate()) "
		  +"                                                                   ");
	
	// The offer's own date window takes the place of the option-purchase check of the other
	// listing. A null DTINI or DTFIM leaves that side open, so an offer with DTINI yesterday and
	// DTFIM null passes even when FN_OFERTA_PERMITE_INTERESSE is not 'S'.
	if (apenasAtivas) {
	    sql.append(" AND ( dbo.FN_OFERTA_PERMITE_INTERESSE(oc.OFERTA_DE_CURSO) = 'S'  or  (  (oc.DTINI is null or oc.DTINI <= CONVERT(date,getdate())) and (oc.DTFIM is null or oc.DTFIM >= CONVERT(date,getdate())) ))  "  );

	}

	// Sub grupo
	if (!Validacoes.ehNullOuVazio(subGrupo)) {
	    sql.append(" AND OC.ID_SUB_GRUPO_OFERTA = :subGrupo ");
	    pars.put("subGrupo", subGrupo);
	}
	
	// Nome/Descricao
	if (!Validacoes.ehNullOuVazio(descricaoOfertaLike)) {
	    sql.append(" AND ( OC.DESCRICAO_ABREV LIKE :nome OR OC.DESCRICAO_COMPL LIKE :nome ) ");
	    pars.put("nome", new StringBuilder("%").append(descricaoOfertaLike).append("%").toString());
	}

	List<Ly_oferta_curso> retorno = repositorio.buscarSQLDTO(sql.toString(), pars, Ly_oferta_curso.class);
	
	// Same defaulting of VER_OPCAO_S_VAGA as in listarOfertaCursoOpcaoTurma.
	for (Ly_oferta_curso item : retorno) {
	    // Validação de ingresso de candidato, caso não seja informado no cadastro, assume o valor padrão NÃO
	    if (Validacoes.ehNullOuVazio(item.getVer_opcao_s_vaga())) {
		item.setVer_opcao_s_vaga("N");
	    }
	}
	return retorno;
    }
    
    
    /**
     * @see techne.lyceum.nucleo.rn.ServicoOfertaCurso#obterDadosOfertaCurso(java.lang.Long)
     */
    @Override
    public Ly_oferta_curso obterDadosOfertaCurso(Long ofertaCurso) {

	// A missing id is rejected here, before any query is built.
	Validacoes.validarCampoObrigatorio(ofertaCurso, "Oferta de Curso");

	// PERMITE_COMPRA is 'S' when at least one option of the offer passes
	// dbo.FN_OPCAO_PERMITE_COMPRA, else 'N'. The LEFT JOIN keeps offers with no sub group, leaving
	// DESCR_SUB_GRUPO and EXIGE_SENHA null, while the INNER JOIN on LY_CURSO requires a matching
	// course.
	String sql = "  SELECT *,  " + //
		"             SGO.DESCRICAO AS DESCR_SUB_GRUPO, " + //
		"        C.NOME AS NOME_CURSO, " + //
		"        CASE WHEN EXISTS (SELECT 1 FROM LY_OPCOES_OFERTA OO WHERE OO.OFERTA_DE_CURSO = OC.OFERTA_DE_CURSO "
		+ "          AND dbo.FN_OPCAO_PERMITE_COMPRA(OO.ID_OPCOES_OFERTA) = 'S') THEN 'S' ELSE 'N' END AS PERMITE_COMPRA,  "
		+ //
		"                      dbo.FN_OFERTA_PERMITE_INTERESSE(OC.OFERTA_DE_CURSO) AS PERMITE_INTERESSE, "
		+ //
		"                      SGO.EXIGE_SENHA " + //
		" " + //
		" FROM LY_OFERTA_CURSO OC " + //
		" LEFT JOIN LY_SUB_GRUPO_OFERTA SGO ON oc.ID_SUB_GRUPO_OFERTA = SGO.ID_SUB_GRUPO_OFERTA "
		+ //
		" INNER JOIN LY_CURSO C ON OC.CURSO = C.CURSO " + //
		" WHERE oc.OFERTA_DE_CURSO = :ofertaCurso " //
		+ //
		" ";

	DataMap param = new DataMap();
	param.put("ofertaCurso", ofertaCurso);

	Ly_oferta_curso retorno = repositorio.buscarResultadoUnicoSQLDTO(sql, param, Ly_oferta_curso.class);

	// Validação de ingresso de candidato, caso não seja informado no cadastro, assume o valor padrão NÃO
	if (!Validacoes.ehNullOuVazio(retorno) && Validacoes.ehNullOuVazio(retorno.getVer_opcao_s_vaga())) {
	    retorno.setVer_opcao_s_vaga("N");
	}

	// The fee falls back to the concurso's BOLETO_VALOR only when the offer's own value is empty
	// and the offer has a concurso. For example, VALOR_INSCRICAO null with a BOLETO_VALOR of 50
	// gives 50, while an offer value of 30 is kept. listarOfertaCursoAtivas does the same in SQL
	// with ISNULL.
	if (!Validacoes.ehNullOuVazio(retorno) && Validacoes.ehNullOuVazio(retorno.getValor_inscricao()) && !Validacoes.ehNullOuVazio(retorno.getConcurso())) {
	    
	    Ly_concurso concurso = servicoConcursoDAO.obterConcurso(retorno.getConcurso());

	    // If the concurso is not found or has no boleto value, VALOR_INSCRICAO stays empty.
	    if (!Validacoes.ehNullOuVazio(concurso) && !Validacoes.ehNullOuVazio(concurso.getBoleto_valor())) {
		retorno.setValor_inscricao(concurso.getBoleto_valor());
	    }
	}

	return retorno;
    }
    
    
    /**
     * @see techne.lyceum.nucleo.rn.ServicoOfertaCurso#obterDadosOfertaCursoConcurso(java.lang.Long)
     */
    @Override
    public Ly_oferta_curso obterDadosOfertaCursoConcurso(Long ofertaCurso) {

	Validacoes.validarCampoObrigatorio(ofertaCurso, "Oferta de Curso");

	// Same as obterDadosOfertaCurso except for PERMITE_COMPRA, which here is 'S' when today lies
	// inside the offer's DTINI..DTFIM window, with a null end left open, and no option is
	// consulted.
	String sql = "  SELECT *,  " + //
		"             SGO.DESCRICAO AS DESCR_SUB_GRUPO, " + //
		"        C.NOME AS NOME_CURSO, " + //
		"        CASE when ((oc.DTINI is null or oc.DTINI <= CONVERT(date,getdate())) and "
		+ "(oc.DTFIM is null or oc.DTFIM >= CONVERT(date,getdate()))) then 'S' "
		+ "   ELSE 'N' END as PERMITE_COMPRA, " + //
		"                      dbo.FN_OFERTA_PERMITE_INTERESSE(OC.OFERTA_DE_CURSO) AS PERMITE_INTERESSE, "
		+ //
		"                      SGO.EXIGE_SENHA " + //
		" " + //
		" FROM LY_OFERTA_CURSO OC " + //
		" LEFT JOIN LY_SUB_GRUPO_OFERTA SGO ON oc.ID_SUB_GRUPO_OFERTA = SGO.ID_SUB_GRUPO_OFERTA "
		+ //
		" INNER JOIN LY_CURSO C ON OC.CURSO = C.CURSO " + //
		" WHERE oc.OFERTA_DE_CURSO = :ofertaCurso " //
		+ //
		" ";

	DataMap param = new DataMap();
	param.put("ofertaCurso", ofertaCurso);

	Ly_oferta_curso retorno = repositorio.buscarResultadoUnicoSQLDTO(sql, param, Ly_oferta_curso.class);

	// Validação de ingresso de candidato, caso não seja informado no cadastro, assume o valor padrão NÃO
	if (!Validacoes.ehNullOuVazio(retorno) && Validacoes.ehNullOuVazio(retorno.getVer_opcao_s_vaga())) {
	    retorno.setVer_opcao_s_vaga("N");
	}

	// Same fee fallback to the concurso's BOLETO_VALOR as in obterDadosOfertaCurso.
	if (!Validacoes.ehNullOuVazio(retorno) && Validacoes.ehNullOuVazio(retorno.getValor_inscricao()) && !Validacoes.ehNullOuVazio(retorno.getConcurso())) {
	    
	    Ly_concurso concurso = servicoConcursoDAO.obterConcurso(retorno.getConcurso());

	    if (!Validacoes.ehNullOuVazio(concurso) && !Validacoes.ehNullOuVazio(concurso.getBoleto_valor())) {
		retorno.setValor_inscricao(concurso.getBoleto_valor());
	    }
	}

	return retorno;
    }
    
    

    /**
     * @see techne.lyceum.nucleo.rn.ServicoOfertaCurso#listarProximasOfertasOpcoes()
     */
    @Override
    public List<DataMap> listarProximasOfertasOpcoes() {

	// Rows start from LY_OPCOES_OFERTA_DESTAQUE, so only options listed there appear, one row per
	// option. The unit comes through the turma's FACULDADE, not the offer's UNIDADE_FISICA. QTD
	// counts the offer's options whose FL_FIELD_02, read as a style 103 (dd/mm/yyyy) text date, is
	// on or before today, and whose FL_FIELD_03 is null or on or after today. VALOR_DESCONTO is
	// VALOR_A_VISTA_ESTIMADO times FN_CALCULA_PCT_DESC_OPCAO over 100. VALOR_FINAL subtracts that
	// amount from the estimate. INFORMACAO_OFERTA takes the 'Objetivo' description, falling back
	// to DESCRICAO_COMPL.
	String sql = " SELECT " + //
		" (SELECT COUNT(*) FROM LY_OPCOES_OFERTA oo2 where oo2.OFERTA_DE_CURSO =oc.OFERTA_DE_CURSO "
		+ " AND " + //
		" CONVERT(DATE, oo2.FL_FIELD_02, 103)  <= CONVERT(DATE, GETDATE(), 103) " + //
		" AND (oo2.FL_FIELD_03 IS NULL OR (CONVERT(DATE, oo2.FL_FIELD_03, 103)  >= CONVERT(DATE, GETDATE(), 103)))) AS QTD, "
		+ // -- Coluna Calculada
		"   OC.*, " + //
		"   OO.HORARIO_DESCRICAO, " + //
		"   C.NOME AS NOME_CURSO, " + //
		"   T.DISCIPLINA AS DISCIPLINA_OPCAO, " + //
		"   T.TURMA AS TURMA_OPCAO, " + //
		"   T.ANO AS ANO_OPCAO, " + //
		"   T.SEMESTRE AS SEMESTRE_OPCAO, " + //
		"   UF.NOME_COMP AS NOME_UNIDADE_FISICA, " + //
		"   T.AULAS_PREVISTAS, " + //
		"   T.NIVEL_PRESENCA, " + //
		"   TC.DESCRICAO AS DESCR_TIPO_CURSO, " + //
		"   OO.ID_OPCOES_OFERTA, " + //
		"   OO.FL_FIELD_01 as OPCOES_FL_FIELD_01, " + //
		"   OO.FL_FIELD_02 as OPCOES_FL_FIELD_02, " + //
		"   OO.FL_FIELD_03 as OPCOES_FL_FIELD_03, " + //
		"   OO.FL_FIELD_04 as OPCOES_FL_FIELD_04, " + //
		"   OO.FL_FIELD_05 as OPCOES_FL_FIELD_05, " + //
		"   OO.FL_FIELD_06 as OPCOES_FL_FIELD_06, " + //
		"   OO.FL_FIELD_07 as OPCOES_FL_FIELD_07, " + //
		"   OO.FL_FIELD_08 as OPCOES_FL_FIELD_08, " + //
		"   OO.FL_FIELD_09 as OPCOES_FL_FIELD_09, " + //
		"   OO.FL_FIELD_10 as OPCOES_FL_FIELD_10, " + //
		"   SGO.EXIGE_SENHA, " + //
		"   T.FL_FIELD_11 AS TURMA_FL_FIELD_11, " + //
		"   M.NOME AS NOME_MUNICIPIO, " + //
		"   CONVERT(NUMERIC(3,0), dbo.FN_CALCULA_PCT_DESC_OPCAO(OO.ID_OPCOES_OFERTA)) PCT_DESCONTO, " + // Percentual de desconto da opcao
		"   CONVERT(NUMERIC(10,2), (OC.VALOR_A_VISTA_ESTIMADO * (dbo.FN_CALCULA_PCT_DESC_OPCAO(OO.ID_OPCOES_OFERTA) / 100))) VALOR_DESCONTO, " + 
		"   CONVERT(NUMERIC(10,2), OC.VALOR_A_VISTA_ESTIMADO -(OC.VALOR_A_VISTA_ESTIMADO * (dbo.FN_CALCULA_PCT_DESC_OPCAO(OO.ID_OPCOES_OFERTA) / 100))) VALOR_FINAL, "//
		+"                     dbo.FN_OPCAO_PERMITE_COMPRA(OO.ID_OPCOES_OFERTA) AS PERMITE_COMPRA,  " + 
		"                     dbo.FN_OFERTA_PERMITE_INTERESSE(OC.OFERTA_DE_CURSO) AS PERMITE_INTERESSE, " + 
		"                     ISNULL((SELECT DESCRICAO FROM LY_OFERTA_CURSO_DESCR WHERE "//
		+ " OFERTA_DE_CURSO = OC.OFERTA_DE_CURSO AND ROTULO = 'Objetivo'), OC.DESCRICAO_COMPL) AS INFORMACAO_OFERTA " //
		+ " FROM LY_OPCOES_OFERTA_DESTAQUE ood " + 
		" INNER JOIN LY_OPCOES_OFERTA OO ON ood.ID_OPCOES_OFERTA = oo.ID_OPCOES_OFERTA " + //
		" INNER JOIN LY_OFERTA_CURSO OC ON OO.OFERTA_DE_CURSO = OC.OFERTA_DE_CURSO " + //
		" INNER JOIN LY_CURSO C ON OC.CURSO = C.CURSO " + //
		" INNER JOIN LY_TURMA T ON OO.DISCIPLINA = T.DISCIPLINA AND OO.TURMA = T.TURMA AND OO.ANO = T.ANO AND OO.SEMESTRE = T.SEMESTRE "
		+ //
		" LEFT JOIN LY_UNIDADE_FISICA UF ON UF.UNIDADE_FIS = T.FACULDADE " + //
		" LEFT JOIN LY_TIPO_CURSO TC ON C.TIPO = TC.TIPO " + //
		" LEFT JOIN LY_SUB_GRUPO_OFERTA SGO ON OC.ID_SUB_GRUPO_OFERTA = SGO.ID_SUB_GRUPO_OFERTA "
		+ //
		" LEFT JOIN HD_MUNICIPIO M ON UF.MUNICIPIO = M.MUNICIPIO " + //
		" WHERE 1=1 " +
		" ";
		

	// No parameters are bound. The rows are untyped DataMaps, so callers read the aliases such as
	// QTD, VALOR_FINAL and PERMITE_COMPRA by name.
	List<DataMap> retorno = repositorio.buscarSqlMap(sql);

	return retorno;
    }
    
    /***
     * @see techne.lyceum.nucleo.rn.ServicoOfertaCurso#buscaOfertaCurso(java.lang.Long, java.lang.String, boolean)
     */
    @Override
    public List<DataMap> buscaOfertaCurso(Long oferta, String descricao, boolean semConcurso) {

	// Only the offer code and the short description are returned. Filters are joined by string
	// concatenation, but the caller's values always go in as the bound parameters :oferta and
	// :descricao.
	String sql = " SELECT OFERTA_DE_CURSO, DESCRICAO_ABREV FROM LY_OFERTA_CURSO WHERE  1= 1";

	if (semConcurso) {
	    sql += " AND CONCURSO IS NULL ";
	}

	DataMap params = new DataMap();

	if (!Validacoes.ehNullOuVazio(oferta)) {
	    sql += " AND OFERTA_DE_CURSO = :oferta ";
	    params.put("oferta", oferta);
	}

	if (!Validacoes.ehNullOuVazio(descricao)) {
	    // Unlike the listing methods, only DESCRICAO_ABREV is searched, with the text wrapped in %
	    // on both sides.
	    sql += " AND DESCRICAO_ABREV LIKE :descricao ";
	    params.put("descricao", new StringBuilder("%").append(descricao).append("%").toString());
	}

	return repositorio.buscarSqlMap(sql, params);

    }

    /**
     * @see techne.lyceum.nucleo.rn.ServicoOfertaCurso#validarSenhaOferta(java.lang.Long, java.lang.String)
     */
    @Override
    public Boolean validarSenhaOferta(Long ofertaCurso, String senha) {

	// Both arguments are required. If either is empty, the else branch throws LyceumException
	// instead of returning false.
	if (!Validacoes.ehNullOuVazio(ofertaCurso) && !Validacoes.ehNullOuVazio(senha)) {

	    String sql = " SELECT SENHA FROM LY_OFERTA_CURSO "//
		    + " WHERE OFERTA_DE_CURSO =:ofertaCurso ";

	    DataMap param = new DataMap();
	    param.put("ofertaCurso", ofertaCurso);

	    // When the stored SENHA is null the result is false, so an offer with no password never
	    // matches. Otherwise the input is compared both as typed and after
	    // Criptografia.criptografar.
	    DataMap dadosOferta = repositorio.buscaResultadoUnicoSql(sql, param);

	    // Aceita tanto a senha criptografada quanto a senha simples (não criptografada)
	    return (dadosOferta.getString("SENHA") != null) ? dadosOferta.getString("SENHA").equals(Criptografia.criptografar(senha))
		    || dadosOferta.getString("SENHA").equals(senha) : false;

	} else {
	    throw new LyceumException("Oferta de curso e senha s\u00e3o obrigat\u00f3rios.");
	}

    }
    
    
    /***
     * @see techne.lyceum.nucleo.rn.ServicoOfertaCurso#buscarValorDoDescontoOpcaoOferta(java.lang.Long)
     */
    @Override
    public BigDecimal buscarValorDoDescontoOpcaoOferta(Long idOpcaoOferta) {
	
	// A missing option id is rejected before the query is built.
	Validacoes.validarCampoObrigatorio(idOpcaoOferta, "Op\u00e7\u00e3o Oferta");
	
	DataMap param = new DataMap();
	param.put("opcaoOferta", idOpcaoOferta);
	
	// Despite the alias VALOR_FINAL, this expression is the discount amount:
	// VALOR_A_VISTA_ESTIMADO times FN_CALCULA_PCT_DESC_OPCAO over 100, rounded by NUMERIC(10,2).
	// It matches the VALOR_DESCONTO column of listarProximasOfertasOpcoes, not that method's
	// VALOR_FINAL.
	String sql = "select CONVERT(NUMERIC(10,2), (OC.VALOR_A_VISTA_ESTIMADO * \r\n" + 
		" (dbo.FN_CALCULA_PCT_DESC_OPCAO(OO.ID_OPCOES_OFERTA) / 100))) VALOR_FINAL\r\n" + 
		"FROM LY_OFERTA_CURSO OC\r\n" + 
		"INNER JOIN LY_OPCOES_OFERTA OO ON OO.OFERTA_DE_CURSO = OC.OFERTA_DE_CURSO    \r\n" + 
		"where OO.ID_OPCOES_OFERTA = :opcaoOferta\r\n";

	DataMap retorno = repositorio.buscaResultadoUnicoSql( sql, param);
	
	// When the repository gives nothing for the option, zero is returned instead of null.
	if (Validacoes.ehNullOuVazio(retorno) ) {
	    return BigDecimal.ZERO;
	}
	
	return retorno.getBigDecimal("VALOR_FINAL");
    }
    
    /***
     * @see techne.lyceum.nucleo.rn.ServicoOfertaCurso#gerarValorDescontoVoucher(java.lang.String, java.math.BigDecimal, java.lang.Long, java.math.BigDecimal)
     */
    @Override
    public BigDecimal gerarValorDescontoVoucher(String tipoDesconto, BigDecimal valorDesconto, Long opcaoOferta, BigDecimal desconto) {

	// opcaoOferta, valorDesconto and tipoDesconto are required, while desconto is optional.
	Validacoes.validarCampoObrigatorio(opcaoOferta, "Ope\u00e7\u00e3o de Oferta");
	Validacoes.validarCampoObrigatorio(valorDesconto, "Valor do Desconto");
	Validacoes.validarCampoObrigatorio(tipoDesconto, "Tipo de Desconto");
	
	// Starts at zero, which comes back unchanged for any tipoDesconto other than "Percentual",
	// compared ignoring case.
	BigDecimal valorFinal = new BigDecimal(0);
	
	if(tipoDesconto.equalsIgnoreCase("Percentual")) {
	    
	    DataMap param = new DataMap();
	    param.put("valorDesconto", valorDesconto);
	    param.put("opcaoOferta", opcaoOferta);
	    // Builds (VALOR_A_VISTA_ESTIMADO [- :desconto]) * (:valorDesconto / 100), adding the
	    // subtraction and its parameter only when desconto is given. For example, an estimate of
	    // 500 with desconto 100 and valorDesconto 10 gives (500 - 100) * 0.10 = 40.00. Without
	    // desconto it gives 50.00.
	    String sql = "select CONVERT(NUMERIC(10,2), ((OC.VALOR_A_VISTA_ESTIMADO";
	    		if(!Validacoes.ehNullOuVazio(desconto)) {
	    		    sql +=" - :desconto ";
	    		    param.put("desconto", desconto);
	    		}
	    		sql +=") *\r\n" + 
	    		"            (:valorDesconto / 100))) VALOR_FINAL\r\n" + 
	    		"            FROM LY_OFERTA_CURSO OC\r\n" + 
	    		"            INNER JOIN LY_OPCOES_OFERTA OO ON OO.OFERTA_DE_CURSO = OC.OFERTA_DE_CURSO   \r\n" + 
	    		"            where OO.ID_OPCOES_OFERTA = :opcaoOferta" ;
	    
	    DataMap result = repositorio.buscaResultadoUnicoSql(sql, param);
	    // The value read here is the voucher discount amount, rounded to two decimals by the
	    // NUMERIC(10,2) conversion.
	    valorFinal = result.getBigDecimal("VALOR_FINAL");
	}
	
	return valorFinal;
    }

    /**
     * @see techne.lyceum.nucleo.rn.ServicoOfertaCurso#listarOfertaCursoAtivas(Boolean, String, Long, String, String, String)
     */
    @Override
    @Transactional
    public List<Ly_oferta_curso> listarOfertaCursoAtivas(Boolean verificaLimtiesIdade, String dataNascimento, Long ofertaCurso, String unidadeFisica, String concurso, String aplicacao) {    	

	// Both the concurso window and the offer's own DTINI..DTFIM window must hold, with null offer
	// dates left open. VALOR is the offer's VALOR_INSCRICAO, or the concurso's BOLETO_VALOR when
	// that is null.
	StringBuilder sql = new StringBuilder(" select o.*, uf.NOME_COMP as descricaoUnidadeFisica, isnull(o.VALOR_INSCRICAO,c.BOLETO_VALOR) as VALOR "
             +" from LY_CONCURSO c " 
            +" inner join LY_OFERTA_CURSO o on c.CONCURSO = o.CONCURSO " 
            +" left join LY_UNIDADE_FISICA uf on o.UNIDADE_FISICA = uf.UNIDADE_FIS " 
            +" where c.STATUS = 'Ativo' and c.SIMULADO = 'N' "
            +"   and c.DT_INICIO <= CONVERT(date,getdate()) "
            +"   and c.DT_FIM >= CONVERT(date,getdate())    "
            +"   and (o.DTINI is null or o.DTINI <= CONVERT(date,getdate())) " 
            +"   and (o.DTFIM is null or o.DTFIM >= CONVERT(date,getdate())) "
            +"  ");  
	
	// Filtra concursos de ensino básico conforme a aplicação
	if(!Validacoes.ehNullOuVazio(aplicacao) && aplicacao.equalsIgnoreCase(ConfigInscricaoEB.getNomeConfig()) ) {
		// When aplicacao equals ConfigInscricaoEB.getNomeConfig(), ignoring case, only concursos
		// with ENSINO_BASICO 'S' are kept. Any other or empty aplicacao takes the else branch,
		// where ISNULL treats a null flag as 'N', so unflagged concursos are included there.
		sql.append(" AND c.ENSINO_BASICO = 'S' ");
	} else {
		sql.append(" AND ISNULL(c.ENSINO_BASICO, 'N') <> 'S' ");
	}

	DataMap pars = new DataMap();
	List<String> condice = new ArrayList<>();
	
	// Each filter is independent, so with every filter empty the method returns all offers inside
	// the date windows.
	if(!Validacoes.ehNullOuVazio(unidadeFisica)) {
	    sql.append(" AND o.UNIDADE_FISICA = :unidadeFisica");
	    pars.put("unidadeFisica", unidadeFisica);
	} 
	if(!Validacoes.ehNullOuVazio(ofertaCurso)) {		
	    sql.append(" AND o.OFERTA_DE_CURSO = :ofertaCurso");
	    pars.put("ofertaCurso", ofertaCurso);
    }
    if(!Validacoes.ehNullOuVazio(concurso)) {  
	    sql.append(" AND o.CONCURSO = :concurso");
	    pars.put("concurso", concurso);
	} 
	// The age filter runs only when verificaLimtiesIdade is non-null and true and a birth date is
	// given. The null test comes before unboxing.
	if(!(verificaLimtiesIdade == null) && verificaLimtiesIdade && !Validacoes.ehNullOuVazio(dataNascimento)) { 

	    // The date string is CAST to DATE by SQL Server. An offer passes when both bounds are set
	    // and contain the date, or when both are null. With only one bound set, the comparison
	    // with null is never true, so the offer is excluded. For example, bounds
	    // 2010-01-01..2012-12-31 with "2011-05-10" pass.
	    sql.append(" AND ((o.DATA_NASC_INICIAL <= CAST(:dataNascimento AS DATE) and o.DATA_NASC_FINAL >= CAST(:dataNascimento AS DATE))  or (o.DATA_NASC_INICIAL is null and o.DATA_NASC_FINAL is null))");
	    pars.put("dataNascimento", dataNascimento);
	} 
	
	List<Ly_oferta_curso> retorno = repositorio.buscarSQLDTO(sql.toString(), pars, Ly_oferta_curso.class);	
	
	return retorno;
    }

    /**
     * @see techne.lyceum.nucleo.rn.ServicoOfertaCurso#listarUnidadesFisicasAtivas(Boolean, Date, Long, String, String, String)
     */
    @Override
    public List<Ly_oferta_curso> listarUnidadesFisicasAtivas(Boolean verificaLimtiesIdade, Date dataNascimento, Long ofertaCurso, String unidadeFisica, String concurso, String aplicacao) {    	

	// Same filters as listarOfertaCursoAtivas, but the result is distinct units. The INNER JOIN on
	// LY_UNIDADE_FISICA drops offers without a unit, and only descricaoUnidadeFisica and
	// UNIDADE_FIS are selected.
	StringBuilder sql = new StringBuilder(" select distinct uf.NOME_COMP as descricaoUnidadeFisica, uf.UNIDADE_FIS "
             +" from LY_CONCURSO c " 
            +" inner join LY_OFERTA_CURSO o on c.CONCURSO = o.CONCURSO " 
            +" inner join LY_UNIDADE_FISICA uf on o.UNIDADE_FISICA = uf.UNIDADE_FIS " 
            +" where c.STATUS = 'Ativo' and c.SIMULADO = 'N' "
            +"    and c.DT_INICIO <= CONVERT(date,getdate()) "
            +"   and c.DT_FIM >= CONVERT(date,getdate())    "
            +"   and (o.DTINI is null or o.DTINI <= CONVERT(date,getdate())) " 
            +"   and (o.DTFIM is null or o.DTFIM >= CONVERT(date,getdate())) "
            +"  ");  

	DataMap pars = new DataMap();
	List<String> condice = new ArrayList<>();
	
	if(!Validacoes.ehNullOuVazio(aplicacao) && aplicacao.equalsIgnoreCase(ConfigInscricaoEB.getNomeConfig()) ) {
		sql.append(" AND c.ENSINO_BASICO = 'S' ");
	} else {
		sql.append(" AND ISNULL(c.ENSINO_BASICO, 'N') <> 'S' ");
	}
	
	if(!Validacoes.ehNullOuVazio(unidadeFisica)) {
	    sql.append(" AND o.UNIDADE_FISICA = :unidadeFisica");
	    pars.put("unidadeFisica", unidadeFisica);
	} 
	if(!Validacoes.ehNullOuVazio(ofertaCurso)) {		
	    sql.append(" AND o.OFERTA_DE_CURSO = :ofertaCurso");
	    pars.put("ofertaCurso", ofertaCurso);
    }
    if(!Validacoes.ehNullOuVazio(concurso)) {  
	    sql.append(" AND o.CONCURSO = :concurso");
	    pars.put("concurso", concurso);
	} 
	if(!(verificaLimtiesIdade == null) && verificaLimtiesIdade && !Validacoes.ehNullOuVazio(dataNascimento)) { 

	    // Here dataNascimento is a Date bound as it is, with no CAST. The rule that both bounds
	    // set or both null is the same as in listarOfertaCursoAtivas.
	    sql.append(" AND ((o.DATA_NASC_INICIAL <= :dataNascimento and o.DATA_NASC_FINAL >= :dataNascimento)  or (o.DATA_NASC_INICIAL is null and o.DATA_NASC_FINAL is null))");
	    pars.put("dataNascimento", dataNascimento);
	} 
	
	List<Ly_oferta_curso> retorno = repositorio.buscarSQLDTO(sql.toString(), pars, Ly_oferta_curso.class);	
	
	return retorno;
    }
    
    /***
     * @see techne.lyceum.nucleo.rn.ServicoOfertaCurso#obterOfertaAprovadaIngressoCandidato(java.lang.String, java.lang.String)
     */
    @Override
    public Ly_oferta_curso obterOfertaAprovadaIngressoCandidato(String concurso, String candidato) {

	// Both codes are required before the convocation lookup.
	Validacoes.validarCampoObrigatorio(concurso, "C\u00f3digo do Concurso");
	Validacoes.validarCampoObrigatorio(candidato, "C\u00f3digo do Candidato");

	// Works in two steps: this gets the offer id from the candidate's convocation in the concurso,
	// and the query below loads that single offer.
	Long ofertaDeCurso = servicoConvocadosVestDAO.obterOfertaDeCursoDaConvocacao(concurso, candidato);

	// LY_CURRICULO is matched on CURSO, TURNO and CURRICULO together, so AULAS_PREVISTAS is null
	// unless all three match. NOME_UNIDADE_FISICA here is the unit's NOME_ABREV, not the NOME_COMP
	// used by the listings.
	StringBuilder sql = new StringBuilder( //
			  "      SELECT OC.*, " + //
			  "                    UF.NOME_ABREV as NOME_UNIDADE_FISICA, " + //
			  "                    CUR.AULAS_PREVISTAS, " + //
			  "                    TC.DESCRICAO AS DESCR_TIPO_CURSO, " + //
			  "                    C.MODALIDADE, " + //
			  "                    M.NOME AS NOME_MUNICIPIO, " + //
			  "                    C.NOME AS NOME_CURSO " + //
			  "                FROM LY_OFERTA_CURSO OC " + //
			  "                LEFT JOIN LY_UNIDADE_FISICA UF ON OC.UNIDADE_FISICA = UF.UNIDADE_FIS " + //
			  "                LEFT JOIN HD_MUNICIPIO M ON UF.MUNICIPIO = M.MUNICIPIO " + //
			  "                INNER JOIN LY_CURSO C ON OC.CURSO = C.CURSO " + //
			  "                LEFT JOIN LY_TIPO_CURSO TC ON C.TIPO = TC.TIPO " + //
			  "                LEFT JOIN LY_CURRICULO CUR ON OC.CURSO = CUR.CURSO AND OC.TURNO = CUR.TURNO AND OC.CURRICULO = CUR.CURRICULO "
			  + //
			  "            WHERE OC.OFERTA_DE_CURSO = :ofertaDeCurso ");
	Map<String, Object> pars = new HashMap<>();
	pars.put("ofertaDeCurso", ofertaDeCurso);
	return repositorio.buscarResultadoUnicoSQLDTO(sql.toString(), pars, Ly_oferta_curso.class);
    }
    
    /***
     * @see techne.lyceum.nucleo.rn.ServicoOfertaCurso#alterarDadosComplementaresOferta
     */     
    @Override
    public void alterarDadosComplementaresOferta(DataMap velho, DataMap novo) {

	// The six named blocks go through inserirBlocoSeNaoExistir before the offer's block set is
	// written, so those calls have always run by the time alterarOuInserirBlocosOferta reads novo.
	servicoBlocoInscOnlineDAO.inserirBlocoSeNaoExistir("Experi\u00eancia Profissional");
	servicoBlocoInscOnlineDAO.inserirBlocoSeNaoExistir("Forma\u00e7\u00e3o Acad\u00eamica");
	servicoBlocoInscOnlineDAO.inserirBlocoSeNaoExistir("Idiomas");
	servicoBlocoInscOnlineDAO.inserirBlocoSeNaoExistir("Publica\u00e7\u00f5es");
	servicoBlocoInscOnlineDAO.inserirBlocoSeNaoExistir("Dados Profissionais");

	servicoBlocoInscOnlineDAO.inserirBlocoSeNaoExistir("Curr\u00edculo Candidato");

	// Only novo is passed on, so the offer's blocks are altered or inserted from the new values
	// alone.
	servicoBlocoInscOfertaCursoDAO.alterarOuInserirBlocosOferta(novo);

    }
}
