/*
 * Spring service for course records (Ly_curso) that adds course rules to the generic persistence
 * flow of ServicoCursoDAOBase and offers a set of SQL lookups. The base class calls the
 * validarOperacao and preOperacao hooks with the old entity, the new entity and the kind of
 * operation. Validation rejects unknown INEP codes, quotes in code or name, future publication
 * dates, and billing changes once financial data exists. The pre-step fills defaults, deletes
 * dependent rows before a removal, and lets the S_codigo_curso procedure settle the course code.
 * Each listing method starts from a fixed SQL base, appends an AND clause and a named parameter
 * for every non-empty filter, and passes both to the repository from getRepositorio().
 */
package techne.lyceum.nucleo.rn;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.data.storedprocedures.S_codigo_curso;
import techne.lyceum.nucleo.rn.dao.ServicoCursoDAOBase;
import techne.lyceum.nucleo.tabela.Ly_curso;

/**
 * Registered under the bean name "servicoCursoDAO", so injection by name must use that exact
 * string.
 */
@Service("servicoCursoDAO")
public class ServicoCursoDAOImpl extends ServicoCursoDAOBase implements
		ServicoCursoDAO {

	/**
	 * Validates and normalizes the ten FL_FIELD columns in validarFlexFields; the value it returns
	 * is written back into the entity.
	 */
	@Autowired
	private ServicoFlexFields servicoFlexFields;

	@Autowired
	private ServicoPreMatriculaDAO servicoPreMatriculaDAO;

	@Autowired
	private ServicoBancoPrematrDAO servicoBancoPrematrDAO;

	@Autowired
	ServicoMatriculaDAO servicoMatriculaDAO;

	/**
	 * Hook with three branches: insert and update share the field checks, update alone adds the
	 * billing-change check, and removal alone checks enrollment links. Each failure throws
	 * LyceumException, so only the first broken rule is reported.
	 */
	@Override
	protected void validarOperacao(Ly_curso entidadeVelha, Ly_curso entidadeNova,
			OperacaoDAO operacao) {
		if (operacao.equals(OperacaoDAO.INSERCAO)
				|| operacao.equals(OperacaoDAO.ALTERACAO)) {

			// Runs first, so the flex fields are already rewritten with their validated values
			// even if a later check throws.
			validarFlexFields(entidadeNova);

			if (!Validacoes.ehNullOuVazio(entidadeNova.getDt_dou())) {
				Date dataAtual = new Date();
				// Compares against the current instant. A publication date of tomorrow is
				// rejected, while any earlier moment today passes.
				if (entidadeNova.getDt_dou().after(dataAtual))
					throw new LyceumException(
							"Data de publicação no Diário Oficial da União inválida: data futura.");
			}

			String sql = null;

			// param and retorno are reused by every INEP lookup below; each block clears param
			// before adding its own item so that only one binding is sent per query.
			DataMap param = new DataMap();
			DataMap retorno = new DataMap();

			// Each INEP code is optional, and an empty one skips its query. A filled code must
			// exist as ITEM in ITEMTABELA under the fixed TAB name of that block, otherwise an
			// empty result aborts the save.
			if (!Validacoes.ehNullOuVazio(entidadeNova.getInep_area_de_conhecimento())) {
				sql = "SELECT 1 FROM ITEMTABELA "
					      + "WHERE TAB = 'INEPAreaConhecimento' AND ITEM = :item";
				param.put("item", entidadeNova.getInep_area_de_conhecimento());
				retorno = getRepositorio().buscaResultadoUnicoSql(sql, param);
				if (Validacoes.ehNullOuVazio(retorno)) {
				throw new LyceumException ("Área de Conhecimento INEP não cadastrada.");
				}
			}

			if (!Validacoes.ehNullOuVazio(entidadeNova.getInep_curso())) {
				sql = "SELECT 1 FROM ITEMTABELA "
					      + "WHERE TAB = 'INEPCurso' AND ITEM = :item";
				param.clear();
				param.put("item", entidadeNova.getInep_curso());
				retorno.clear();
				retorno = getRepositorio().buscaResultadoUnicoSql(sql, param);
				if (Validacoes.ehNullOuVazio(retorno)) {
				throw new LyceumException ("Curso INEP não cadastrado.");
				}
			}

			if (!Validacoes.ehNullOuVazio(entidadeNova.getInep_grau())) {
				sql = "SELECT 1 FROM ITEMTABELA "
					      + "WHERE TAB = 'INEPGrau'"
					      + " AND ITEM = :item";
				param.clear();
				param.put("item", entidadeNova.getInep_grau());
				retorno.clear();
				retorno = getRepositorio().buscaResultadoUnicoSql(sql, param);
				if (Validacoes.ehNullOuVazio(retorno)) {
				throw new LyceumException ("Grau INEP não cadastrado.");
				}
			}

			if (!Validacoes.ehNullOuVazio(entidadeNova.getInep_nivel())) {
				sql = "SELECT 1 FROM ITEMTABELA "
					      + "WHERE TAB = 'INEPNivel'"
					      + " AND ITEM = :item";
				param.clear();
				param.put("item", entidadeNova.getInep_nivel());
				retorno.clear();
				retorno = getRepositorio().buscaResultadoUnicoSql(sql, param);
				if (Validacoes.ehNullOuVazio(retorno)) {
				throw new LyceumException ("Nível INEP não cadastrado.");
				}
			}

			if (!Validacoes.ehNullOuVazio(entidadeNova.getInep_presencial())) {
				// Case-insensitive fixed list with no table lookup: "p" and "D" pass, while "X" or
				// "P " with a trailing space fail.
				if (!entidadeNova.getInep_presencial().equalsIgnoreCase("P") && 
					!entidadeNova.getInep_presencial().equalsIgnoreCase("S") &&
					!entidadeNova.getInep_presencial().equalsIgnoreCase("D")){
					throw new LyceumException ("Presencial INEP deve ser P, S ou D.");
				}
			}

			if (!Validacoes.ehNullOuVazio(entidadeNova.getInep_tipocursoextensao())) {
				sql = "SELECT 1 FROM ITEMTABELA "
					      + "WHERE TAB = 'INEPTipoCursoExt'"
					      + " AND ITEM = :item";
				param.clear();
				param.put("item", entidadeNova.getInep_tipocursoextensao());
				retorno.clear();
				retorno = getRepositorio().buscaResultadoUnicoSql(sql, param);
				if (Validacoes.ehNullOuVazio(retorno)) {
				throw new LyceumException ("Tipo Curso Extensão INEP não cadastrado.");
				}
			}

			if (!Validacoes.ehNullOuVazio(entidadeNova.getInep_tipocursopos())) {
				sql = "SELECT 1 FROM ITEMTABELA "
					      + "WHERE TAB = 'INEPTipoCursoPos'"
					      + " AND ITEM = :item";
				param.clear();
				param.put("item", entidadeNova.getInep_tipocursopos());
				retorno.clear();
				retorno = getRepositorio().buscaResultadoUnicoSql(sql, param);
				if (Validacoes.ehNullOuVazio(retorno)) {
				throw new LyceumException ("Tipo Curso Pós INEP não cadastrado.");
				}
			}

			if (!Validacoes.ehNullOuVazio(entidadeNova.getInep_turno())) {
				sql = "SELECT 1 FROM ITEMTABELA "
					      + "WHERE TAB = 'INEPTurno'"
					      + " AND ITEM = :item";
				param.clear();
				param.put("item", entidadeNova.getInep_turno());
				retorno.clear();
				retorno = getRepositorio().buscaResultadoUnicoSql(sql, param);
				if (Validacoes.ehNullOuVazio(retorno)) {
				throw new LyceumException ("Turno INEP não cadastrado.");
				}
			}

			if (!Validacoes.ehNullOuVazio(entidadeNova.getInep_q01())) {
				sql = "SELECT 1 FROM ITEMTABELA "
					      + "WHERE TAB = 'INEPQ01'"
					      + " AND ITEM = :item";
				param.clear();
				param.put("item", entidadeNova.getInep_q01());
				retorno.clear();
				retorno = getRepositorio().buscaResultadoUnicoSql(sql, param);
				if (Validacoes.ehNullOuVazio(retorno)) {
				throw new LyceumException ("Q01 INEP não cadastrado.");
				}
			}

			if (!Validacoes.ehNullOuVazio(entidadeNova.getInep_q02())) {
				sql = "SELECT 1 FROM ITEMTABELA "
					      + "WHERE TAB = 'INEPQ02'"
					      + " AND ITEM = :item";
				param.clear();
				param.put("item", entidadeNova.getInep_q02());
				retorno.clear();
				retorno = getRepositorio().buscaResultadoUnicoSql(sql, param);
				if (Validacoes.ehNullOuVazio(retorno)) {
				throw new LyceumException ("Q02 INEP não cadastrado.");
				}
			}

			if (!Validacoes.ehNullOuVazio(entidadeNova.getInep_q03())) {
				sql = "SELECT 1 FROM ITEMTABELA "
					      + "WHERE TAB = 'INEPQ03'"
					      + " AND ITEM = :item";
				param.clear();
				param.put("item", entidadeNova.getInep_q03());
				retorno.clear();
				retorno = getRepositorio().buscaResultadoUnicoSql(sql, param);
				if (Validacoes.ehNullOuVazio(retorno)) {
				throw new LyceumException ("Q03 INEP não cadastrado.");
				}
			}

			if (!Validacoes.ehNullOuVazio(entidadeNova.getInep_ocde())) {
				sql = "SELECT 1 FROM ITEMTABELA "
					      + "WHERE TAB = 'INEPOCDE'"
					      + " AND ITEM = :item";
				param.clear();
				param.put("item", entidadeNova.getInep_ocde());
				retorno.clear();
				retorno = getRepositorio().buscaResultadoUnicoSql(sql, param);
				if (Validacoes.ehNullOuVazio(retorno)) {
				throw new LyceumException ("Ocde INEP não cadastrado.");
				}
			}

			// Same pattern as the presencial check: "anual" and "SEMESTRAL" pass, and any other
			// text, even with extra spaces, fails.
			if (!Validacoes.ehNullOuVazio(entidadeNova.getInep_regime())) {
				if (!entidadeNova.getInep_regime().equalsIgnoreCase("Anual") && 
					!entidadeNova.getInep_regime().equalsIgnoreCase("Semestral")){
					throw new LyceumException ("Regime INEP deve ser Anual ou Semestral.");
				}
			}

			if (!Validacoes.ehNullOuVazio(entidadeNova.getInep_diploma_rec())) {
				if (!entidadeNova.getInep_diploma_rec().equalsIgnoreCase("N") && 
					!entidadeNova.getInep_diploma_rec().equalsIgnoreCase("S")){
					throw new LyceumException ("Campo Reconhecido deve ser S ou N.");
				}
			}

			// Both the course code and the course name are scanned for a single quote or a double
			// quote; either one anywhere in the text rejects the save.
			String cursoAspas = entidadeNova.getCurso().toString();

			if (cursoAspas.indexOf("'") != -1 || cursoAspas.indexOf('"') != -1) {
				throw new LyceumException("Não é permitido aspas no campo Curso");
			}
			cursoAspas = entidadeNova.getNome().toString();

			if (cursoAspas.indexOf("'") != -1 || cursoAspas.indexOf('"') != -1) {
				throw new LyceumException("Não é permitido aspas no campo Nome do Curso");
			}
		}
		// Only on update is there an old entity to compare, so the billing-system check runs here
		// with the new entity first and the old one second.
		if (operacao.equals(OperacaoDAO.ALTERACAO))
			validaAlteracaoSistemaCobranca(entidadeNova, entidadeVelha);
		// A course that still has rows in LY_DADOS_VESTIBULAR cannot be removed. The check uses
		// the old entity, because on removal that is the one carrying the key.
		if (operacao.equals(OperacaoDAO.REMOCAO)) {
			String sql = "SELECT * FROM LY_DADOS_VESTIBULAR WHERE CURSO =:curso";
			DataMap param = new DataMap();
			param.put("curso", entidadeVelha.getCurso());

			if (getRepositorio().existeRegistroSql(sql, param)) {
				throw new LyceumException(MensagemLyceum.get("ServicoCursoDAO.validarOperacao.curso.vinculado.aluno"));
			}
		}
	}

	/**
	 * Hook that changes data instead of rejecting it: insert defaults, removal cleanup of
	 * dependent rows, update adjustment of the ideal-series flag, and code resolution for both
	 * insert and update.
	 */
	@Override
	protected void preOperacao(Ly_curso entidadeVelha, Ly_curso entidadeNova,
			OperacaoDAO operacao) {

		if (operacao.equals(OperacaoDAO.INSERCAO)) {

			// Only empty values are defaulted to "N"; an explicit "S" given on insert is kept.
			if (Validacoes.ehNullOuVazio(entidadeNova.getCobran_disc()))
				entidadeNova.setCobran_disc("N");
			if (Validacoes.ehNullOuVazio(entidadeNova
					.getValor_cred_assoc_disc()))
				entidadeNova.setValor_cred_assoc_disc("N");
		}

		//EXCLUIR VINCULOS DE CURSO ANTES DE EXCLUIR
		if (operacao.equals(OperacaoDAO.REMOCAO)) {
			// Each dependent table is probed before its DELETE, so the delete runs only when rows
			// exist. The same param map, bound to the old course code, serves all four statements.
			String sql = "SELECT CURSO FROM LY_BANCO_PREMATR WHERE CURSO =:curso";
			DataMap param = new DataMap();
			param.put("curso", entidadeVelha.getCurso());
			if (getRepositorio().existeRegistroSql(sql, param)) {

				sql = "DELETE LY_BANCO_PREMATR WHERE CURSO = :curso";
				getRepositorio().executaSQL(sql, param);
			}
			sql = "SELECT CURSO FROM LY_REQ_MATRICULA WHERE CURSO = :curso";
			if (getRepositorio().existeRegistroSql(sql, param)) {

				sql = "DELETE LY_REQ_MATRICULA WHERE CURSO = :curso";
				getRepositorio().executaSQL(sql, param);
			}
		}
		// The comparison is case-sensitive, unlike the billing validation: "S" forces
		// USA_SERIE_IDEAL to "N", but "s" leaves it unchanged.
		if (operacao.equals(OperacaoDAO.ALTERACAO)
				&& "S".equals(entidadeNova.getValor_cred_assoc_disc()))
			entidadeNova.setUsa_serie_ideal("N");

		if (operacao == OperacaoDAO.ALTERACAO
				|| operacao == OperacaoDAO.INSERCAO) {
			// The stored procedure receives the course and faculty codes and may return a
			// different course code. That returned code replaces the entity's code, so the row is
			// saved under the procedure's value.
			S_codigo_curso.Params params = new S_codigo_curso.Params();
			params.setCurso(entidadeNova.getCurso());
			params.setFaculdade(entidadeNova.getFaculdade());
			S_codigo_curso.execute(getRepositorio(), params);
			entidadeNova.setCurso(params.getCurso());
		}

	}

	/**
	 * Every filter is an exact match, including nome, and an empty filter adds no clause. The
	 * inner join to VW_CURSO_ESPEC leaves out courses without a matching row there.
	 * queryAttributes is passed through to the repository unchanged.
	 */
	@Override
	public List<Ly_curso> listar(String curso, String tipo, String grupoCurso, String modalidade,
								 String ativo, String nome,String faculdade,String departamento, QueryAttributes queryAttributes) {

		DataMap param = new DataMap();
		// WHERE 1=1 lets every optional filter be appended as " AND ...", whichever of them are
		// present.
		String sql = " SELECT * FROM VW_CURSO C INNER JOIN VW_CURSO_ESPEC CE ON CE.CURSO = C.CURSO WHERE 1=1 ";

		if (!Validacoes.ehNullOuVazio(curso)) {
			sql += " AND C.CURSO = :curso ";
			param.put("curso", curso);
		}

		if(!Validacoes.ehNullOuVazio(tipo)) {
			sql += " AND C.TIPO = :tipo ";
			param.put("tipo", tipo);
		}

		if(!Validacoes.ehNullOuVazio(grupoCurso)) {
			sql += " AND C.GRUPO_CURSO = :grupoCurso ";
			param.put("grupoCurso", grupoCurso);
		}

		if(!Validacoes.ehNullOuVazio(modalidade)){
			sql += " AND C.MODALIDADE = :modalidade ";
			param.put("modalidade", modalidade);
		}

		if(!Validacoes.ehNullOuVazio(ativo)) {
			sql += "  AND C.ATIVO = :ativo ";
			param.put("ativo", ativo);
		}

		if(!Validacoes.ehNullOuVazio(nome)){
			sql += "  AND C.NOME = :nome ";
			param.put("nome", nome);
		}

		if(!Validacoes.ehNullOuVazio(faculdade)){
			sql += " AND C.FACULDADE = :faculdade ";
			param.put("faculdade", faculdade);
		}

		if(!Validacoes.ehNullOuVazio(departamento)){
			sql += " AND C.DEPTO = :departamento ";
			param.put("departamento", departamento);
		}

		return getRepositorio().buscarSQLDTO(sql, param, Ly_curso.class, queryAttributes);
	}

	@Override
	public List<Ly_curso> listarCursosCobradosPorCurso(String curso, QueryAttributes qa) {
		String sql = "SELECT CURSO, NOME, COBRAN_DISC, VALOR_CRED_ASSOC_DISC, USA_SERIE_IDEAL FROM LY_CURSO c " +
				" where COBRAN_DISC = 'N' and not exists (select 1 from LY_SERIE s where s.CURSO = c.CURSO and SERVICO is not null) ";
		DataMap param = new DataMap();
		if(!Validacoes.ehNullOuVazio(curso)){
			sql += "and CURSO = :curso ";
			param.put("curso", curso);
		}
		return getRepositorio().buscarSQLDTO(sql, param, Ly_curso.class, qa);
	}

	@Override
	public List<Ly_curso> listarCursosCobradosPorSerie(String curso, QueryAttributes qa) {
		String sql = "SELECT CURSO, NOME, COBRAN_DISC, VALOR_CRED_ASSOC_DISC, USA_SERIE_IDEAL FROM LY_CURSO c " +
				" where COBRAN_DISC = 'N' and not exists (select 1 from LY_CURRICULO cur where cur.CURSO = c.CURSO and SERVICO is not null)";
		DataMap param = new DataMap();
		if(!Validacoes.ehNullOuVazio(curso)){
			sql += "and CURSO = :curso ";
			param.put("curso", curso);
		}
		return getRepositorio().buscarSQLDTO(sql, param, Ly_curso.class, qa);
	}
	
	@Override
	public List<Ly_curso> listarCobranDiscNao(String curso, QueryAttributes qa) {
		String sql = "SELECT CURSO, NOME, COBRAN_DISC, VALOR_CRED_ASSOC_DISC, USA_SERIE_IDEAL FROM LY_CURSO " + 
				"where COBRAN_DISC = 'S' ";
		DataMap param = new DataMap();
		if(!Validacoes.ehNullOuVazio(curso)){
			sql += "and CURSO = :curso ";
			param.put("curso", curso);
		}
		return getRepositorio().buscarSQLDTO(sql, param, Ly_curso.class);
	}

	@Override
	public List<Ly_curso> listarCobrancDiscNao(String curso, String nome) {
		String sql = "SELECT CURSO, NOME FROM LY_CURSO where COBRAN_DISC = 'N' ";
		DataMap param = new DataMap();
		if(!Validacoes.ehNullOuVazio(curso)){
			sql += "and CURSO like :curso ";
			param.put("curso", curso);
		}
		if(!Validacoes.ehNullOuVazio(nome)){
			sql += "and nome like :nome ";
			param.put("nome", "%"+nome+"%");
		}
		return getRepositorio().buscarSQLDTO(sql, param, Ly_curso.class);
	}

	@Override
	public List<Ly_curso> listarCursoCobradoPorSerieOuDisciplina(String curso,
			String nome) {
		// A course qualifies when it bills by discipline ('S') or, billing 'N', has at least one
		// LY_SERIE row with a SERVICO. A 'N' course without such a series is left out.
		String sql = "SELECT CURSO, NOME FROM LY_CURSO c where (c.COBRAN_DISC = 'S'  or (c.COBRAN_DISC = 'N' and exists (select 1 from LY_SERIE s where s.CURSO = c.CURSO and SERVICO is not null))) ";
		DataMap param = new DataMap();
		if(!Validacoes.ehNullOuVazio(curso)){
			sql += "and CURSO = :curso ";
			param.put("curso", curso);
		}
		if(!Validacoes.ehNullOuVazio(nome)){
			sql += "and nome like :nome ";
			param.put("nome", "%"+nome+"%");
		}
		return getRepositorio().buscarSQLDTO(sql, param, Ly_curso.class);
	}

	@Override
	public List<Ly_curso> listarCursoCobradoPorCursoOuDisciplina(String curso,
			String nome) {
		// Same rule as the previous method, but the series test uses LY_CURRICULO.
		String sql = "SELECT CURSO, NOME FROM LY_CURSO c where (c.COBRAN_DISC = 'S' or (c.COBRAN_DISC = 'N' and exists (select 1 from LY_CURRICULO cur where cur.CURSO = c.CURSO and SERVICO is not null))) ";
		DataMap param = new DataMap();
		if(!Validacoes.ehNullOuVazio(curso)){
			sql += "and CURSO = :curso ";
			param.put("curso", curso);
		}
		if(!Validacoes.ehNullOuVazio(nome)){
			sql += "and nome like :nome ";
			param.put("nome", "%"+nome+"%");
		}
		return getRepositorio().buscarSQLDTO(sql, param, Ly_curso.class);
	}

	@Override
	public DataMap buscar(String curso) {
		Validacoes.validarCampoObrigatorio(curso, "Curso");
		DataMap param = new DataMap();

		// The faculty and INEP joins are LEFT JOINs, so a course without a faculty row or a
		// registered INEP code is still returned, with null labels. The inner join to
		// VW_CURSO_ESPEC is required.
		String sql = " SELECT C.*," +
					"IT.DESCR AS CURSO_INEP," +
					"CE.NOME AS FACULDADEASSOCIADA, F.NOME_COMP AS NOME_FACULDADE FROM VW_CURSO C  INNER JOIN VW_CURSO_ESPEC CE ON CE.CURSO = C.CURSO " +
					"LEFT JOIN LY_FACULDADE F ON F.FACULDADE = C.FACULDADE   " +
					"LEFT JOIN ITEMTABELA IT ON IT.ITEM = C.INEP_CURSO AND IT.TAB = 'INEPCurso' " +
					" WHERE C.CURSO = :curso ";
		param.put("curso", curso);

		return getRepositorio().buscaResultadoUnicoSql(sql, param);
	}
	
	/**
	 * Runs only on update. It treats the billing system as changed when VALOR_CRED_ASSOC_DISC or
	 * COBRAN_DISC differ ignoring case; "S" against "s" is not a change. USA_SERIE_IDEAL counts
	 * only when both values are filled, so null changed to "S" does not trigger the check.
	 */
	private void validaAlteracaoSistemaCobranca(Ly_curso entidadeNova,
			Ly_curso entidadeVelha) {

		if (!entidadeNova.getValor_cred_assoc_disc().equalsIgnoreCase(
				entidadeVelha.getValor_cred_assoc_disc())
				|| !entidadeNova.getCobran_disc().equalsIgnoreCase(
						entidadeVelha.getCobran_disc())
				|| (!Validacoes.ehNullOuVazio(entidadeNova.getUsa_serie_ideal())
						&& !Validacoes.ehNullOuVazio(entidadeVelha
								.getUsa_serie_ideal()) && !entidadeNova
						.getUsa_serie_ideal().equalsIgnoreCase(
								entidadeVelha.getUsa_serie_ideal()))) {

			// A change is refused once any student of the course has a pre-enrollment with
			// LANC_DEB filled. The course key comes from the new entity.
			String sql = "SELECT 1 "
					+ "FROM LY_ALUNO A, LY_PRE_MATRICULA P "
					+ "WHERE P.ALUNO = A.ALUNO "
					+ "AND A.CURSO = :curso "
					+ "AND P.LANC_DEB IS NOT NULL";

			DataMap param = new DataMap();
			param.put("curso", entidadeNova.getCurso());

			if (getRepositorio().existeRegistroSql(sql, param))
				throw new LyceumException(
						"Não é possível mudar o sistema de cobrança do curso "
								+ "pois já existem alunos pré-matriculados com informações financeiras geradas.");

			sql = "SELECT 1" + " FROM LY_ALUNO A, LY_PRE_MATRICULA P "
					+ " WHERE P.ALUNO = A.ALUNO " + " AND A.CURSO = :curso "
					+ " AND P.LANC_DEB IS NOT NULL";

			if (getRepositorio().existeRegistroSql(sql, param))
				throw new LyceumException(
						"Não é possível alterar o sistema de cobrança do curso "
								+ "pois já existem alunos matriculados com informações financeiras geradas.");
		}

	}

	/**
	 * Each of the ten flex fields is checked only when filled, and the validated value returned by
	 * ServicoFlexFields replaces the original. A null entity is ignored.
	 */
	private void validarFlexFields(Ly_curso entidade) {

		if (entidade == null)
			return;

		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_01()))
			entidade.setFl_field_01(servicoFlexFields.validarFlexField(
					"LY_CURSO", "FL_FIELD_01", entidade.getFl_field_01()));
		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_02()))
			entidade.setFl_field_02(servicoFlexFields.validarFlexField(
					"LY_CURSO", "FL_FIELD_02", entidade.getFl_field_02()));

		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_03()))
			entidade.setFl_field_03(servicoFlexFields.validarFlexField(
					"LY_CURSO", "FL_FIELD_03", entidade.getFl_field_03()));

		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_04()))
			entidade.setFl_field_04(servicoFlexFields.validarFlexField(
					"LY_CURSO", "FL_FIELD_04", entidade.getFl_field_04()));

		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_05()))
			entidade.setFl_field_05(servicoFlexFields.validarFlexField(
					"LY_CURSO", "FL_FIELD_05", entidade.getFl_field_05()));

		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_06()))
			entidade.setFl_field_06(servicoFlexFields.validarFlexField(
					"LY_CURSO", "FL_FIELD_06", entidade.getFl_field_06()));

		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_07()))
			entidade.setFl_field_07(servicoFlexFields.validarFlexField(
					"LY_CURSO", "FL_FIELD_07", entidade.getFl_field_07()));

		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_08()))
			entidade.setFl_field_08(servicoFlexFields.validarFlexField(
					"LY_CURSO", "FL_FIELD_08", entidade.getFl_field_08()));

		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_09()))
			entidade.setFl_field_09(servicoFlexFields.validarFlexField(
					"LY_CURSO", "FL_FIELD_09", entidade.getFl_field_09()));

		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_10()))
			entidade.setFl_field_10(servicoFlexFields.validarFlexField(
					"LY_CURSO", "FL_FIELD_10", entidade.getFl_field_10()));

	}

	@Override
	public List<DataMap> listarCursoVinculado(String curso, String nome) {
		// The NOME = CASE form sets the column alias. With HABILITACAO "Penal", NOME "Direito"
		// becomes "Direito(Penal)" with no space, and a null or empty HABILITACAO keeps the bare
		// name.
		String sql = " SELECT CURSO, NOME = CASE ISNULL(HABILITACAO,'') WHEN '' THEN NOME ELSE NOME + '(' + HABILITACAO + ')'  END, FACULDADE FROM LY_CURSO WHERE 1 = 1 ";
		
		DataMap params = new DataMap();
		
		if(!Validacoes.ehNullOuVazio(curso)) {
			sql += " AND CURSO = :curso ";			
			params.put("curso", curso);
		}
		
		if(!Validacoes.ehNullOuVazio(nome)) {
			sql += " AND NOME like :nome ";			
			params.put("nome", "%"+nome+"%");
		}
		
		sql += " ORDER BY CURSO ";
		
		List<DataMap> retorno = getRepositorio().buscarSqlMap(sql, params);
		
		return retorno;
	}

	@Override
	public List<DataMap> buscarCursoAssociado(String nome, String curso) {
		// Only active courses (ATIVO = 'S'). Both filters are exact matches, unlike the LIKE name
		// searches elsewhere, and the result is sorted by course code.
		String sql = " SELECT CURSO,NOME FROM LY_CURSO WHERE ATIVO = 'S' ";
		
		DataMap params = new DataMap();
		
		if (!Validacoes.ehNullOuVazio(curso)){
			sql += " AND CURSO = :curso ";
			params.put("curso", curso);
		}
		
		if (!Validacoes.ehNullOuVazio(nome)){
			sql += " AND NOME = :nome ";
			params.put("nome", nome);
		}
		
		sql += " ORDER BY CURSO ";
		
		List<DataMap> retorno = getRepositorio().buscarSqlMap(sql, params);
		
		return retorno;
	}

	@Override
	public List<DataMap> listarUnidadeVinculada(String curso) {
		// Returns the FACULDADE column of the given course as maps. The code is bound without an
		// emptiness check.
		String sql = "SELECT FACULDADE FROM LY_CURSO WHERE CURSO = :curso";
		
		DataMap params = new DataMap();
		params.put("curso", curso);
		
		List<DataMap> retorno = getRepositorio().buscarSqlMap(sql, params);
		
		return retorno;
	}

	@Override
	public List<DataMap> listarCursoVinculadoSearch(String nome) {
		// Name-only search that reuses listarCursoVinculado with no course filter, so it has the
		// same partial name match and ordering.
		return listarCursoVinculado(null, nome);
	}
	
	@Override
	public DataMap getCursoVinculadoSearch(String curso) {
		
		// Never returns null: an empty code, zero matches or more than one match all give an empty
		// DataMap. Exactly one match gives that row.
		if (Validacoes.ehNullOuVazio(curso)) {
			return new DataMap();
		}
		
		List<DataMap> listaMap = listarCursoVinculado(curso, null);
		
		if (listaMap != null && listaMap.size() == 1) {
			return listaMap.get(0);
		}
		
		return new DataMap();
	}

	@Override
	public Ly_curso obterCurso(String curso) {
		// Single-row lookup by exact code mapped to Ly_curso. The code is bound as given, with no
		// emptiness check.
		String sql = " SELECT * FROM LY_CURSO WHERE CURSO =:curso ";
		DataMap param = new DataMap();
		param.put("curso", curso);
		return getRepositorio().buscarResultadoUnicoSQLDTO(sql, param, Ly_curso.class);
	}

	@Override
	public List<Ly_curso> listarGrupoCurso(String grupoCurso) {
		// The group is mandatory. Courses with a null GRUPO_CURSO are never returned here;
		// listarCursosSemGrupo lists those instead.
		Validacoes.validarCampoObrigatorio(grupoCurso, "Grupo do Curso");

		String sql = "select * from Ly_curso where GRUPO_CURSO = :grupoCurso ";
		DataMap param = new DataMap();
		param.put("grupoCurso", grupoCurso);
		return getRepositorio().buscarSQLDTO(sql, param, Ly_curso.class);
	}

	@Override
	public List<Ly_curso> listarCursosSemGrupo(String curso, String nomeCurso) {
		// Lists only courses with no group. The code filter is exact and the name filter is a
		// substring match.
		String sql = "select * from Ly_curso where GRUPO_CURSO is null ";
		DataMap param = new DataMap();

		if (!Validacoes.ehNullOuVazio(curso)) {
			sql += "and CURSO = :curso ";
			param.put("curso", curso);
		}

		if(!Validacoes.ehNullOuVazio(nomeCurso)){
			sql += "and NOME like :nomeCurso ";
			param.put("nomeCurso", "%"+nomeCurso+"%");
		}

		return getRepositorio().buscarSQLDTO(sql, param, Ly_curso.class);
	}

	@Override
	public List<Ly_curso> listarCursoFaculdade(String faculdade, String nomeFaculdade) {
		// DISTINCT over faculty columns returns each faculty once, no matter how many courses it
		// has. The inner join leaves out faculties without courses.
		String sql = "select distinct f.* \n" +
				"from LY_CURSO c \n" +
				"inner join LY_FACULDADE f on c.FACULDADE=f.FACULDADE \n" +
				"where 1=1 ";
		DataMap param = new DataMap();

		if(!Validacoes.ehNullOuVazio(faculdade)) {
			sql += "and f.FACULDADE=:faculdade ";
			param.put("faculdade", faculdade);
		}

		if(!Validacoes.ehNullOuVazio(nomeFaculdade)) {
			sql += "and f.NOME_COMP like :nomeFaculdade ";
			param.put("nomeFaculdade", "%"+nomeFaculdade+"%");
		}

		sql += "order by f.FACULDADE ";
		return getRepositorio().buscarSQLDTO(sql, param, Ly_curso.class);
	}

	@Override
	public List<DataMap> listarVwCursoNivel(String tipo, String codCurso, String nomeCurso) {
		// Same name formatting as listarCursoVinculado but with a space before the parenthesis:
		// "Direito (Penal)". The source is VW_CURSO, filterable by TIPO.
		String sql = "SELECT CURSO, NOME  = CASE ISNULL(HABILITACAO,'') \n" +
				"WHEN '' THEN NOME \n" +
				"ELSE NOME + ' (' + HABILITACAO + ')' END \n" +
				"FROM VW_CURSO \n" +
				"where 1=1 ";
		DataMap param = new DataMap();

		if(!Validacoes.ehNullOuVazio(tipo)) {
			sql += "and TIPO = :tipo ";
			param.put("tipo", tipo);
		}

		if(!Validacoes.ehNullOuVazio(codCurso)){
			sql += "and CURSO = :codCurso ";
			param.put("codCurso", codCurso);
		}

		if(!Validacoes.ehNullOuVazio(nomeCurso)){
			sql += "and NOME like :nomeCurso ";
			param.put("nomeCurso", "%"+nomeCurso+"%");
		}

		sql += "\nORDER BY CURSO ";
		return getRepositorio().buscarSqlMap(sql, param);
	}

	@Override
	public List<DataMap> listarCursosCoordenacaoAtivo(String codCurso, String nomeCurso, Boolean somenteAtivo, String numFunc) {
		String sql = "select distinct co.CURSO, cu.NOME \n " +
				"from LY_CURSO cu \n " +
				"inner join LY_COORDENACAO co on cu.CURSO=co.CURSO \n " +
				"where 1=1 ";
		DataMap param = new DataMap();

		if(!Validacoes.ehNullOuVazio(codCurso)) {
			sql += "and cu.CURSO = :codCurso ";
			param.put("codCurso", codCurso);
		}

		if(!Validacoes.ehNullOuVazio(nomeCurso)) {
			sql += "and cu.NOME like :nomeCurso ";
			param.put("nomeCurso", "%"+nomeCurso+"%");
		}

		if(!Validacoes.ehNullOuVazio(somenteAtivo) && somenteAtivo) {
			sql += "and cu.ATIVO = 'S' ";
		}

		if(!Validacoes.ehNullOuVazio(numFunc)) {
			sql += "and co.NUM_FUNC = :numFunc ";
			param.put("numFunc", numFunc);
		}

		sql += "order by co.CURSO, cu.NOME";

		return getRepositorio().buscarSqlMap(sql, param);
	}
}
