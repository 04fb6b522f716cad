/*
 * Implements the course service: it reads courses, course groups, course types, series, classes
 * and class subjects through native SQL and HQL run by the injected repositorio, and it writes
 * completed-course records and closure causes. Most listing methods build their SQL by appending
 * one condition per non-empty filter and putting the matching named parameter in a map in the same
 * step, so the text and the map always agree. A completed course is written in a fixed order: the
 * map is copied onto the entity, its related records are resolved, it is checked by
 * servicoHCursosConcl, and only then is it inserted or merged.
 */
package techne.lyceum.nucleo.rn;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.Mensagem;
import techne.lyceum.nucleo.modelo.Aluno;
import techne.lyceum.nucleo.modelo.CausaEncerramento;
import techne.lyceum.nucleo.modelo.Curriculo;
import techne.lyceum.nucleo.modelo.CurriculoId;
import techne.lyceum.nucleo.modelo.Curso;
import techne.lyceum.nucleo.modelo.CursoConcluido;
import techne.lyceum.nucleo.modelo.CursoConcluidoId;
import techne.lyceum.nucleo.modelo.Instituicao;
import techne.lyceum.nucleo.modelo.Motivosaida;
import techne.lyceum.nucleo.modelo.Turno;
import techne.lyceum.nucleo.tabela.Ly_h_cursos_concl;
import techne.lyceum.nucleo.tabela.TipoValidacao;
import techne.lyceum.util.ConversorMapEntidade;
import techne.lyceum.util.Validacoes;

@Service("servicoCurso")
public class ServicoCursoImpl implements ServicoCurso {

	/**
	 * Every query and write in this class goes through this repository: buscarSqlMap,
	 * buscaResultadoUnicoSql and buscaPrimeiroCampoSql run native SQL, buscarResultadoUnicoMap
	 * runs HQL, and buscarPorId, inserir, merge, detatch and flush handle entities.
	 */
	private Repositorio repositorio;

	/**
	 * Used only by validaCursoConcluido, which hands it a Ly_h_cursos_concl copy of the completed
	 * course so that the same rules apply on insert and on update.
	 */
	private ServicoHCursosConclDAO servicoHCursosConcl;

	/**
	 * Setter injection; the field keeps whatever the container passes, and no method here checks
	 * it for null before use.
	 */
	@Autowired
	public void setRepositorio(Repositorio repositorio) {
		this.repositorio = repositorio;
	}

	@Autowired
	public void setServicoHCursosConcl(ServicoHCursosConclDAO servicoHCursosConcl) {
		this.servicoHCursosConcl = servicoHCursosConcl;
	}

	/**
	 * Lista os cursos conforme os filtros informados e as restrições de acesso do usuário.
	 */
	@Override
	public List<DataMap> listarCursos(String codUnidadeResponsavel, String codCurso, String nomeCurso, Boolean ativo, String codGrupoCurso, String codUsuario, QueryAttributes queryAttributes) {
		// Not correlated with the outer course, so when it matches, every course passes the access
		// check: the user is privileged (PRIVIL = 'S') or some LY_OPCOES_ACESSO row has
		// RESTRICAO_SIMNAO = 'N'.
		String cursosPermitidosSemRestricao = "SELECT 1 FROM USUARIO usu, LY_OPCOES_ACESSO oa WHERE (oa.RESTRICAO_SIMNAO = 'N' OR usu.PRIVIL = 'S') AND usu.USUARIO = :codUsuario ";
		// Correlated with the outer alias c, so it can only run inside the main query; it passes a
		// course when restriction by unit is on and the non-privileged user is linked in
		// LY_USUARIO_UNIDADE to that course's FACULDADE.
		String cursosPermitidosRestricaoUnidade = "SELECT 1 FROM LY_CURSO c2, LY_USUARIO_UNIDADE usuuni, USUARIO usu, LY_OPCOES_ACESSO oa WHERE c2.CURSO = c.CURSO AND oa.RESTRICAO_UNIDADE = 'S' AND usuuni.FACULDADE = c.FACULDADE AND usuuni.USUARIO = usu.USUARIO AND usu.PRIVIL <> 'S' AND usu.USUARIO = :codUsuario ";
		// Same shape as the unit check, but it passes a course only when restriction by course is
		// on and the non-privileged user has that exact course in LY_USUARIO_CURSOS.
		String cursosPermitidosRestricaoCurso = "SELECT 1 FROM LY_CURSO c2, LY_USUARIO_CURSOS usucurso, USUARIO usu, LY_OPCOES_ACESSO oa WHERE c2.CURSO = c.CURSO AND oa.RESTRICAO_CURSO = 'S' AND usucurso.CURSO = c.CURSO AND usucurso.USUARIO = usu.USUARIO AND usu.PRIVIL <> 'S' AND usu.USUARIO = :codUsuario ";
		// The column aliases become the keys of each returned DataMap. The LEFT JOIN keeps courses
		// with no modality, leaving modalidade and descricaoModalidade null, and DISTINCT removes
		// duplicate rows produced by the join.
		StringBuilder consulta = new StringBuilder("SELECT DISTINCT " +
				"c.CURSO as curso, " +
				"c.NOME as nome, " +
				"c.MNEMONICO as mnemonico, " +
				"c.ATIVO as ativo, " +
				"c.FORMATURA as formatura, " +
				"c.TITULO as titulo, " +
				"c.HABILITACAO as habilitacao, " +
				"c.DECRETO as decreto, " +
				"c.DT_DOU as dtDou, " +
				"c.FACULDADE as faculdade, " +
				"c.TIPO as tipo, " +
				"c.GRUPO_CURSO as grupoCurso, " +
				"mc.MODALIDADE as modalidade, " +
				"mc.DESCRICAO as descricaoModalidade, " +
				"c.INEP_DTINICIO as inepDtinicio, " +
				"c.INEP_AREA_DE_CONHECIMENTO as inepAreaDeConhecimento, " +
				"c.INEP_CURSO as inepCurso, " +
				"c.INEP_GRAU as inepGrau, " +
				"c.INEP_NIVEL as inepNivel, " +
				"c.INEP_PRESENCIAL as inepPresencial, " +
				"c.INEP_TIPOCURSOEXTENSAO as inepTipocursoextensao, " +
				"c.INEP_TIPOCURSOPOS as inepTipocursopos, " +
				"c.INEP_TURNO as inepTurno, " +
				"c.INEP_EXT_ALUNOSCONCLUINTES as inepExtAlunosconcluintes, " +
				"c.INEP_EXT_ALUNOSEXECUTIVOS as inepExtAlunosexecutivos, " +
				"c.INEP_EXT_ALUNOSGRADUACAO as inepExtAlunosgraduacao, " +
				"c.INEP_EXT_ALUNOSMATRICULADOS as inepExtAlunosmatriculados, " +
				"c.INEP_EXT_ALUNOSOUTRASIES as inepExtAlunosoutrasies, " +
				"c.INEP_EXT_ALUNOSPOSGRADUACAO as inepExtAlunosposgraduacao, " +
				"c.INEP_EXT_ALUNOSPROFEDBASICA as inepExtAlunosprofedbasica, " +
				"c.INEP_EXT_ALUNOSPROFLIBERAIS as inepExtAlunosprofliberais, " +
				"c.INEP_EXT_CARGA_HORARIA as inepExtCargaHoraria, " +
				"c.INEP_EXT_DOCENTESIES as inepExtDocentesies, " +
				"c.INEP_EXT_DOCENTESOUTRASIES as inepExtDocentesoutrasies, " +
				"c.INEP_EXT_PESSOASCOMUNIDADE as inepExtPessoascomunidade, " +
				"c.INEP_EXT_PESSOASOUTRASIES as inepExtPessoasoutrasies, " +
				"c.INEP_EXT_SERVIDORESIES as inepExtServidoresies, " +
				"c.INEP_TIPODOC_CRIACAO as inepTipodocCriacao, " +
				"c.INEP_NUMDESPACHO_CRIACAO as inepNumdespachoCriacao, " +
				"c.INEP_DTDESPACHO_CRIACAO as inepDtdespachoCriacao, " +
				"c.INEP_TIPODOC_REC as inepTipodocRec, " +
				"c.INEP_NUMDOC_REC as inepNumdocRec, " +
				"c.INEP_DTPUBL_REC as inepDtpublRec, " +
				"c.INEP_VALIDADE_REC as inepValidadeRec, " +
				"c.INEP_NUMDESPACHO_REC as inepNumdespachoRec, " +
				"c.INEP_DTDESPACHO_REC as inepDtdespachoRec, " +
				"c.INEP_DIPLOMA_REC as inepDiplomaRec, " +
				"c.INEP_DTFINAL_REC as inepDtfinalRec, " +
				"c.INEP_TIPODOC_RENOV as inepTipodocRenov, " +
				"c.INEP_NUMDOC_RENOV as inepNumdocRenov, " +
				"c.INEP_DTPUBL_RENOV as inepDtpublRenov, " +
				"c.INEP_VALIDADE_RENOV as inepValidadeRenov, " +
				"c.INEP_NUMDESPACHO_RENOV as inepNumdespachoRenov, " +
				"c.INEP_DTDESPACHO_RENOV as inepDtdespachoRenov, " +
				"c.INEP_Q01 as inepQ01, " +
				"c.INEP_Q02 as inepQ02, " +
				"c.INEP_Q03 as inepQ03, " +
				"c.INEP_OCDE as inepOcde, " +
				"c.INEP_DIPLOMAS as inepDiplomas, " +
				"c.INEP_TURNOOFERTA as inepTurnooferta, " +
				"c.INEP_REGIME as inepRegime, " +
				/* ###### CAMPOS FL_FIELD ###### */
				" c.FL_FIELD_01 as flField01, " +
				"c.FL_FIELD_02 as flField02, " +
				"c.FL_FIELD_03 as flField03, " +
				"c.FL_FIELD_04 as flField04, " +
				"c.FL_FIELD_05 as flField05," +
				"c.FL_FIELD_06 as flField06, " +
				"c.FL_FIELD_07 as flField07, " +
				"c.FL_FIELD_08 as flField08, " +
				"c.FL_FIELD_09 as flField09, " +
				"c.FL_FIELD_10 as flField10 " +
				"FROM LY_CURSO c " +
				"LEFT JOIN LY_MODALIDADE_CURSO mc ON C.MODALIDADE = mc.MODALIDADE ");
		Map<String, Object> pars = new HashMap<String, Object>();

		List<DataMap> dadosCursos = null;
		// Validacoes.ehNullOuVazio is applied to every filter here, including the Boolean ativo,
		// and the same test guards each condition below. When all six are empty, the query runs
		// with no WHERE clause and a null parameter map; otherwise at least one condition is
		// appended after WHERE.
		if (Validacoes.ehNullOuVazio(codUnidadeResponsavel) && Validacoes.ehNullOuVazio(codCurso) && Validacoes.ehNullOuVazio(nomeCurso) && Validacoes.ehNullOuVazio(ativo) && Validacoes.ehNullOuVazio(codGrupoCurso) && Validacoes.ehNullOuVazio(codUsuario))
			dadosCursos = repositorio.buscarSqlMap(consulta.toString(), null, queryAttributes);
		else {
			consulta.append("WHERE ");
			// Stays false until the first condition is written, so only later conditions get an
			// AND prefix. Example: codCurso "ADM" and codGrupoCurso "G1" give "WHERE c.CURSO like
			// :codCurso AND c.GRUPO_CURSO = :codGrupoCurso".
			boolean maisDeUmParametro = false;
			// Insere o criterio de pesquisa filtra pelo substring de codCurso.
			if (!Validacoes.ehNullOuVazio(codCurso)) {
				if (maisDeUmParametro)
					consulta.append("AND ");
				consulta.append("c.CURSO like :codCurso ");
				// The value is wrapped in % for a substring match: "ADM" becomes "%ADM%" and also
				// matches "ADM2" or "XADM".
				pars.put("codCurso", "%" + codCurso + "%");
				maisDeUmParametro = true;
			}
			// Insere o criterio de pesquisa filtra pelo substring de nomeCurso.
			if (!Validacoes.ehNullOuVazio(nomeCurso)) {
				if (maisDeUmParametro)
					consulta.append("AND ");
				consulta.append("c.NOME like :nomeCurso ");
				pars.put("nomeCurso", "%" + nomeCurso + "%");
				maisDeUmParametro = true;
			}
			// Insere o criterio de pesquisa filtra pela unidade responsavel.
			if (!Validacoes.ehNullOuVazio(codUnidadeResponsavel)) {
				if (maisDeUmParametro)
					consulta.append("AND ");
				// Unlike code and name, the unit is matched exactly.
				consulta.append("c.FACULDADE = :codUnidadeResponsavel ");
				pars.put("codUnidadeResponsavel", codUnidadeResponsavel);
				maisDeUmParametro = true;
			}
			// Insere o criterio de pesquisa filtra pela situacao ativo.
			if (!Validacoes.ehNullOuVazio(ativo)) {
				if (maisDeUmParametro)
					consulta.append("AND ");
				// Written as a literal with no bound parameter. true keeps only ATIVO = 'S'; false
				// keeps rows whose ATIVO is null as well as 'N', so a course with no flag set
				// counts as inactive.
				if (ativo)
					consulta.append("c.ATIVO = 'S'");
				else
					consulta.append("(c.ATIVO is null OR c.ATIVO = 'N')");
				maisDeUmParametro = true;
			}
			// Filtra pelo codGrupoCurso
			if (!Validacoes.ehNullOuVazio(codGrupoCurso)) {
				if (maisDeUmParametro)
					consulta.append("AND ");
				consulta.append("c.GRUPO_CURSO = :codGrupoCurso ");
				pars.put("codGrupoCurso", codGrupoCurso);
				maisDeUmParametro = true;
			}
			// ##### Faz a verificação de restrição dos cursos para o usuário logado ##
			if (!Validacoes.ehNullOuVazio(codUsuario)) {
				if (maisDeUmParametro)
					consulta.append("AND ");
				// The three subqueries are joined with OR, so a course is listed if any one of
				// them grants access. The single :codUsuario value is bound once and used by all
				// three.
				consulta.append("(EXISTS (");
				consulta.append(cursosPermitidosSemRestricao);
				consulta.append(") OR EXISTS (");
				consulta.append(cursosPermitidosRestricaoUnidade);
				consulta.append(") OR EXISTS (");
				consulta.append(cursosPermitidosRestricaoCurso);
				consulta.append(")) ");
				pars.put("codUsuario", codUsuario);
				maisDeUmParametro = true;
			}
			// ##### Fim - Faz a verificação de restrição dos cursos para o usuário logado ##
			dadosCursos = repositorio.buscarSqlMap(consulta.toString(), pars, queryAttributes);
		}

		// A null or empty result is returned unchanged, not replaced by an empty list.
		if (dadosCursos == null || dadosCursos.isEmpty())
			return dadosCursos;
		return dadosCursos;
	}

	/**
	 * Obtem o curso que esta vinculado ao aluno.
	 * 
	 * @param codAluno
	 * @return
	 */
	@Override
	public DataMap obterCursoAluno(String codAluno) {
		// The HQL walks the entity graph from the student to the series, then to its curriculum
		// and course. The result is a map with the keys codCurso and nomeCurso, and the DataMap
		// created first is replaced by the repository's result.
		DataMap curso = new DataMap();
		StringBuilder consultaHQL = new StringBuilder(" SELECT a.serie.id.codCurso as codCurso, " +
				"   a.serie.curriculo.curso.nome as nomeCurso  " +
				"FROM Aluno a  " +
				"WHERE a.codAluno = :codAluno ");
		Map<String, Object> pars = new HashMap<String, Object>();

		pars.put("codAluno", codAluno);
		curso = repositorio.buscarResultadoUnicoMap(consultaHQL.toString(), pars);
		return curso;
	}

	/**
	 * Runs in one transaction. The steps are ordered: the map is copied onto a new entity,
	 * relationships are resolved (which throws if a referenced record is missing), both timestamps
	 * are set, the entity is validated as an insertion, and only then is it inserted.
	 */
	@Override
	@Transactional
	public void cadastrarCursoConcluido(DataMap cursoConcluidoMap) {
		// Valida curso concluido
		if (cursoConcluidoMap == null)
			throw new LyceumException("aonline.aplicacao.curso.concluido.dados.nao.informados");
		CursoConcluido cc = new CursoConcluido();
		// ConversorMapEntidade fills the entity's plain fields from the map; the related entities
		// are set separately by the next call.
		ConversorMapEntidade.mapParaEntidade(cursoConcluidoMap, cc);
		// Must run before validaCursoConcluido, which reads the aluno, curriculo and motivosaida
		// set here.
		armazenarRelacionamentosCursoConcluido(cursoConcluidoMap, cc);
		// Set after the map is copied, so any dates supplied in the map for these two fields are
		// overwritten with the current time.
		cc.setDataInsercao(new Date());
		cc.setDataUltimaAlteracao(new Date());
		validaCursoConcluido(cc, OperacaoDAO.INSERCAO);
		repositorio.inserir(cc);
	}// FIM

	@Override
	@Transactional
	public void alterarCursoConcluido(DataMap cursoConcluidoMap) {
		// Valida curso concluido
		if (cursoConcluidoMap == null)
			throw new LyceumException("aonline.aplicacao.curso.concluido.dados.nao.informados");
		// Obtem os valores da chave primária CursoConluido
		String codCurso = cursoConcluidoMap.getString("id.curso");
		// The composite key is read from the map using dotted "id." keys, the same names
		// armazenarRelacionamentosCursoConcluido uses for the aluno and curriculum lookups.
		String codTurno = cursoConcluidoMap.getString("id.turno");
		String codCurriculo = cursoConcluidoMap.getString("id.curriculo");
		String codAluno = cursoConcluidoMap.getString("id.aluno");
		Date dataEncerramento = cursoConcluidoMap.getDate("id.dataEncerramento");
		// Inicia a validação dos campos da chave primária de CursoConluido.
		LyceumException lyceumException = new LyceumException();
		// Each failed required-field check adds to the same exception, so a caller missing several
		// key fields gets all of the messages in one throw from lancarLyceumException.
		Validacoes.validarCampoObrigatorio(codCurso, "Código do Curso", lyceumException);
		Validacoes.validarCampoObrigatorio(codTurno, "Código do Turno", lyceumException);
		Validacoes.validarCampoObrigatorio(codCurriculo, "Código do Currículo", lyceumException);
		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno", lyceumException);
		Validacoes.validarCampoObrigatorio(dataEncerramento, "Data de Encerramento", lyceumException);
		Validacoes.lancarLyceumException(lyceumException);
		// ## Obtem o Curso Concluído ###
		CursoConcluido c = (CursoConcluido) repositorio.buscarPorId(new CursoConcluidoId(codCurso, codTurno, codCurriculo, codAluno, dataEncerramento), CursoConcluido.class);
		// verifica se já existe um Curso Concluido com a chave primária.
		if (c == null)
			throw new LyceumException(Mensagem.get("validacoes.historicoCursoConcluido.nao.existe"));

		// Detached before the map values and relationships are applied, so the changes below reach
		// the database only through the explicit merge and flush that follow validation.
		repositorio.detatch(c);
		ConversorMapEntidade.mapParaEntidade(cursoConcluidoMap, c);
		armazenarRelacionamentosCursoConcluido(cursoConcluidoMap, c);
		// Validated as ALTERACAO, so servicoHCursosConcl can apply update rules rather than insert
		// rules. Here dataUltimaAlteracao keeps whatever the stored record or the map supplied,
		// because only the insert path resets it.
		validaCursoConcluido(c, OperacaoDAO.ALTERACAO);
		// Atualiza o registro
		repositorio.merge(c);
		// The flush pushes the merged row to the database before the method returns.
		repositorio.flush();
	}// FIM

	/**
	 * Armazena todos os relacionamentos do DataMap cursoConcluido para a entidade CursoConcluido. E verifica se a informação da relação existe.
	 * 
	 * @param cursoConcluidoMap
	 * @param cc
	 */
	private void armazenarRelacionamentosCursoConcluido(DataMap cursoConcluidoMap, CursoConcluido cc) {
		// Store de exceptions
		LyceumException ex = new LyceumException();
		// **** = CURSO CONCLUIDO RELACIONAMENTOS = ****
		// Motivo de Saida
		if (cursoConcluidoMap.get("motivosaida.motivosaida") != null) {
			// Lookup by primary key. A code that matches no record adds a message instead of
			// throwing, so the remaining relations are still checked.
			Motivosaida ms = (Motivosaida) repositorio.buscarPorId((String) cursoConcluidoMap.get("motivosaida.motivosaida"), Motivosaida.class);
			if (ms != null)
				cc.setMotivosaida(ms);
			else
				// Cadastra mensagem de erro.
				ex.addMessage(Mensagem.get("aonline.aplicacao.motivosaida.nao.existe"));
		}
		// Causa Encerramento
		if (cursoConcluidoMap.get("causaEncerramento.codCausaEncerramento") != null) {
			CausaEncerramento ce = (CausaEncerramento) repositorio.buscarPorId((String) cursoConcluidoMap.get("causaEncerramento.codCausaEncerramento"), CausaEncerramento.class);
			if (ce != null)
				cc.setCausaEncerramento(ce);
			else
				// Cadastra mensagem de erro.
				ex.addMessage(Mensagem.get("aonline.aplicacao.causaEncerramento.nao.existe"));
		}
		// outraFaculdade
		if (cursoConcluidoMap.get("outraFaculdade.outraFaculdade") != null) {
			// outraFaculdade and faculdadeDiploma both resolve to Instituicao, from separate map
			// keys, and each has its own error message.
			Instituicao i = (Instituicao) repositorio.buscarPorId((String) cursoConcluidoMap.get("outraFaculdade.outraFaculdade"), Instituicao.class);
			if (i != null)
				cc.setOutraFaculdade(i);
			else
				// Cadastra mensagem de erro.
				ex.addMessage(Mensagem.get("aonline.aplicacao.outraFaculdade.nao.existe"));
		}
		// Aluno
		if (cursoConcluidoMap.get("id.aluno") != null) {
			// The student comes from the key part "id.aluno", so on update the same value that
			// located the record also sets the relation.
			Aluno a = (Aluno) repositorio.buscarPorId((String) cursoConcluidoMap.get("id.aluno"), Aluno.class);
			if (a != null)
				cc.setAluno(a);
			else
				// Cadastra mensagem de erro.
				ex.addMessage(Mensagem.get("aonline.aplicacao.aluno.nao.existe"));
		}
		// Faculdade no Diploma
		if (cursoConcluidoMap.get("faculdadeDiploma.outraFaculdade") != null) {
			Instituicao i = (Instituicao) repositorio.buscarPorId((String) cursoConcluidoMap.get("faculdadeDiploma.outraFaculdade"), Instituicao.class);
			if (i != null)
				cc.setFaculdadeDiploma(i);
			else
				ex.addMessage(Mensagem.get("aonline.aplicacao.faculdadeDiploma.nao.existe"));
		}
		// Currículo
		if (cursoConcluidoMap.get("id.curso") != null &&
				cursoConcluidoMap.get("id.turno") != null &&
				cursoConcluidoMap.get("id.curriculo") != null) {
			CurriculoId cId = new CurriculoId((String) cursoConcluidoMap.get("id.curso"), (String) cursoConcluidoMap.get("id.turno"), (String) cursoConcluidoMap.get("id.curriculo"));
			Curriculo c = (Curriculo) repositorio.buscarPorId(cId, Curriculo.class);
			if (c != null)
				// Adiciona o currículo ao curso concluído.
				cc.setCurriculo(c);
			else {
				// Caso o currículo não exista, procura mensagens de erro dos objetos relacionados ao currículo.
				ex.addMessage(Mensagem.get("aonline.infoPessoais.aluno.curriculo.nao.existe"));
				// ### Verifica se todos os objetos existem
				// Turno
				Turno turno = (Turno) repositorio.buscarPorId((String) cursoConcluidoMap.get("id.turno"), Turno.class);
				if (turno == null)
					// Adiciona mensagem de erro.
					ex.addMessage(Mensagem.get("aonline.infoPessoais.grade.serie.turno.nao.existe"));
				// Curso
				Curso curso = (Curso) repositorio.buscarPorId((String) cursoConcluidoMap.get("id.curso"), Curso.class);
				if (curso == null)
					// Adiciona mensagem de erro.
					ex.addMessage(Mensagem.get("aonline.infoPessoais.grade.serie.curso.nao.existe"));
				// Adiciona mensagem de erro para a série também.
				ex.addMessage(Mensagem.get("aonline.infoPessoais.grade.serie.curriculo.nao.existe"));
			}
		}
		// Verifica se possui mensages de erro.
		if (!ex.getMessages().isEmpty())
			throw ex;
	}

	/**
	 * Verifica se o Curso Concluído pode ser inserido/alterado sem ferir as regras de validação do LH.
	 * 
	 * @param cc
	 */
	private void validaCursoConcluido(CursoConcluido cc, OperacaoDAO operacao) {
		// Copies the completed course field by field into a Ly_h_cursos_concl row and has
		// servicoHCursosConcl check it. Aluno, curriculo, motivosaida and id are dereferenced with
		// no null check, so callers must have set them first, as cadastrarCursoConcluido and
		// alterarCursoConcluido do through mapping and armazenarRelacionamentosCursoConcluido.
		Ly_h_cursos_concl lyCc = new Ly_h_cursos_concl();
		lyCc.setAluno(cc.getAluno().getCodAluno());
		lyCc.setAno_encerramento(cc.getAnoEncerramento());
		lyCc.setAno_ingresso(cc.getAnoIngresso());
		lyCc.setSem_ingresso(cc.getSemestreIngresso());
		// Closure cause is optional: its code is copied only when the relation is set, so the
		// row's causa_encerr otherwise stays at the Ly_h_cursos_concl default.
		if (!Validacoes.ehNullOuVazio(cc.getCausaEncerramento()))
			lyCc.setCausa_encerr(cc.getCausaEncerramento().getCodCausaEncerramento());
		lyCc.setCurriculo(cc.getCurriculo().getId().getCurriculo());
		// Course, curriculum and turno come from the related Curriculo's key, not from cc.getId(),
		// while the closure date below does come from cc.getId().
		lyCc.setCurso(cc.getCurriculo().getId().getCurso());
		lyCc.setDt_colacao(cc.getDataColacao());
		lyCc.setDt_diploma(cc.getDataDiploma());
		lyCc.setDt_encerramento(cc.getId().getDataEncerramento());
		lyCc.setDt_oficio(cc.getDataOficio());
		lyCc.setDt_reabertura(cc.getDataReabertura());
		lyCc.setDt_registro(cc.getDataRegistro());
		lyCc.setDt_retira_dip(cc.getDataRetiradaDiploma());
		lyCc.setDt_ultalt(cc.getDataUltimaAlteracao());
		lyCc.setFolhas(cc.getFolhas());
		lyCc.setLivro(cc.getLivro());
		lyCc.setMotivo(cc.getMotivosaida().getMotivosaida());
		lyCc.setNome_diploma(cc.getNomeDiploma());
		lyCc.setNum_oficio(cc.getNumOficio());
		lyCc.setObservacao(cc.getObservacao());
		// Apenas seta o valor na variável caso ela esteja preenchida
		if (cc.getOutraFaculdade() != null && cc.getOutraFaculdade().getOutraFaculdade() != null)
			lyCc.setOutra_faculdade(cc.getOutraFaculdade().getOutraFaculdade());
		lyCc.setProcesso(cc.getProcesso());
		lyCc.setRegistro(cc.getRegistro());
		lyCc.setSem_encerramento(cc.getSemestreEncerramento());
		lyCc.setSit_diploma(cc.getSituacaoDiploma());
		lyCc.setTurno(cc.getCurriculo().getId().getTurno());

		// The same call serves insert and update; the operation value tells the other service
		// which rules to apply, and null is passed as its first argument.
		servicoHCursosConcl.validaCursoConcluido(null, lyCc, operacao);
	}// FIM

	/**
	 * Runs in one transaction: null check, map-to-entity copy, insertion checks, then insert.
	 * Validation here uses TipoValidacao, not the OperacaoDAO values used for completed courses.
	 */
	@Override
	@Transactional
	public void cadastrarCausaEncerramento(DataMap causaEncerramentoMap) {
		// Valida causaEncerramento
		if (causaEncerramentoMap == null)
			throw new LyceumException("aonline.aplicacao.causa.encerramento.dados.nao.informados");
		CausaEncerramento ce = new CausaEncerramento();
		ConversorMapEntidade.mapParaEntidade(causaEncerramentoMap, ce);
		validaCausaEncerramento(ce, TipoValidacao.insercao);
		// Insere causaEncerramento.
		repositorio.inserir(ce);
	}

	/**
	 * Verifica se o causaEncerramento pode ser inserido/alterado sem ferir as regras de validação do LH.
	 * 
	 * @param ce
	 */
	private void validaCausaEncerramento(CausaEncerramento ce, TipoValidacao tipoValidacao) {
		// Collects every message before throwing. Only insercao has checks, so for any other
		// TipoValidacao nothing is added and the method returns without throwing.
		LyceumException ex = new LyceumException();

		if (TipoValidacao.insercao.equals(tipoValidacao)) {
			// Verifica se os campos obrigatórios foram preenchidos.
			if (ce.getCodCausaEncerramento() == null)
				ex.addMessage(Mensagem.get("aonline.aplicacao.causa.encerramento.causa.nao.informada"));
			else {
				// Verifica se já existe uma causaEncerramento com o mesmo id na hora da inserção.
				CausaEncerramento causaEnc = (CausaEncerramento) repositorio.buscarPorId(ce.getCodCausaEncerramento(), CausaEncerramento.class);
				if (causaEnc != null)
					ex.addMessage(Mensagem.get("aonline.aplicacao.causa.encerramento.ja.existe"));
			}
		}

		if (!ex.getMessages().isEmpty())
			throw ex;
	}

	/**
	 * Método utilizado para verificar se existe curso com o código passado como parâmetro.
	 * 
	 * @param codCurso
	 *            - Obrigatório - Código do Curso à ser buscado.
	 * @return Retorna True ou False, dependendo se o curso existe ou não.
	 */
	@Override
	public Boolean verificarExisteCurso(String codCurso) {

		// The course code is checked as required before any query runs.
		Validacoes.validarCampoObrigatorio(codCurso, "Código do Curso");

		String strVerificaCurso = "SELECT 1 FROM LY_CURSO WHERE curso = :codCurso ";
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("codCurso", codCurso);
		DataMap dmVerificaCurso = repositorio.buscaResultadoUnicoSql(strVerificaCurso, params);
		// TRUE only when the single-row query returns a non-empty map; a null result or an empty
		// map both give FALSE.
		if (dmVerificaCurso != null && !dmVerificaCurso.isEmpty())
			return Boolean.TRUE;
		else
			return Boolean.FALSE;

	}// FIM - verificarExisteCurso

	@Override
	public List<DataMap> listarCursos(String codUnidadeDeEnsino) {
		// The '+' operator joins the code and name, which is SQL Server string concatenation. A
		// course "ADM" named "Administração" gets the descricao "ADM - Administração".
		StringBuilder sql = new StringBuilder(" select curso, nome, curso + ' - ' + nome as descricao " +
				" from ly_curso ");
		Map<String, Object> params = new HashMap<String, Object>();
		// Only null drops the unit filter. An empty string is still bound and compared with
		// faculdade, so it matches only courses whose faculdade is ''.
		if (codUnidadeDeEnsino != null) {
			sql.append(" where faculdade = :codUnidadeDeEnsino order by nome ");
			params.put("codUnidadeDeEnsino", codUnidadeDeEnsino);
		} else
			sql.append(" order by nome ");

		return repositorio.buscarSqlMap(sql.toString(), params);
	}// FIM - listarCursos

	@Override
	public List<DataMap> listarCursosCoordenador(String codDocente) {

		Validacoes.validarCampoObrigatorio(codDocente, "Código do Docente");
		// Lists only the courses joined to an LY_COORDENACAO row whose num_func is the given
		// docente, sorted by course code rather than by name.
		StringBuilder sql = new StringBuilder(" select c.curso, c.nome, c.curso + ' - ' + c.nome as descricao " +
				" from ly_curso c inner join ly_coordenacao co on c.curso = co.curso " +
				" where co.num_func = :codDocente order by c.curso");
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("codDocente", codDocente);
		return repositorio.buscarSqlMap(sql.toString(), params);
	}// FIM - listarCursosCoordenador

	@Override
	public List<DataMap> buscaCursosSecretaria(String codCurso, String nomeCurso, String codFaculdade) {
		// Delegates with ativos null, which adds no ATIVO condition.
		return buscaCursosSecretaria(codCurso, nomeCurso, codFaculdade, null);
	}// FIM - buscaCursosSecretaria

	@Override
	public List<DataMap> buscaCursosSecretaria(String codCurso, String nomeCurso, String codFaculdade, String ativos) {
		// Reads VW_CURSO and also returns FACULDADE. NOME is computed: a null or empty HABILITACAO
		// gives the name alone; otherwise the name is followed by the habilitation in parentheses,
		// so "Letras" with "Inglês" becomes "Letras (Inglês)". "WHERE 1 = 1" lets every filter
		// below start with AND.
		StringBuilder sql = new StringBuilder(
				"SELECT " +
						"CURSO, NOME  = " +
						" CASE ISNULL(HABILITACAO,'') " +
						"    WHEN '' THEN NOME " +
						"    ELSE NOME + ' (' + HABILITACAO + ')' " +
						"    END, " +
						"    FACULDADE " +
						"FROM VW_CURSO " +
						" WHERE 1 = 1 ");
		DataMap params = new DataMap();
		if (!Validacoes.ehNullOuVazio(codCurso)) {
			sql.append(" AND CURSO = :codCurso ");
			params.put("codCurso", codCurso);
		}

		if (!Validacoes.ehNullOuVazio(nomeCurso)) {
			sql.append(" AND NOME LIKE :nomeCurso ");
			// Substring match on the name; the code and faculty filters are exact.
			params.put("nomeCurso", "%" + nomeCurso + "%");
		}
		if (!Validacoes.ehNullOuVazio(codFaculdade)) {
			sql.append(" AND FACULDADE = :codFaculdade ");
			params.put("codFaculdade", codFaculdade);
		}

		if (!Validacoes.ehNullOuVazio(ativos)) {
			// ativos is compared as given, with no conversion, so the caller must pass the value
			// stored in the ATIVO column.
			sql.append(" AND ATIVO = :ativos ");
			params.put("ativos", ativos);
		}

		return repositorio.buscarSqlMap(sql.toString(), params);
	}// FIM - buscaCursos_Secretaria.

	@Override
	public List<DataMap> buscaCursos(String codCurso, String nomeCurso, String codFaculdade) {
		// Delegates with ativos null, so active and inactive courses are both returned.
		return buscaCursos(codCurso, nomeCurso, codFaculdade, null);
	}// FIM - buscaCursos.

	@Override
	public List<DataMap> buscaCursos(String codCurso, String nomeCurso, String codFaculdade, String ativos) {
		// Same filters and computed NOME as buscaCursosSecretaria, but it reads LY_CURSO directly
		// and returns no FACULDADE column.
		StringBuilder sql = new StringBuilder(
				"SELECT " +
						"CURSO, NOME  = " +
						" CASE ISNULL(HABILITACAO,'') " +
						"    WHEN '' THEN NOME " +
						"    ELSE NOME + ' (' + HABILITACAO + ')' " +
						"    END " +
						"FROM LY_CURSO " +
						" WHERE 1 = 1 ");
		DataMap params = new DataMap();
		if (!Validacoes.ehNullOuVazio(codCurso)) {
			sql.append(" AND CURSO = :codCurso ");
			params.put("codCurso", codCurso);
		}

		if (!Validacoes.ehNullOuVazio(nomeCurso)) {
			sql.append(" AND NOME LIKE :nomeCurso ");
			params.put("nomeCurso", "%" + nomeCurso + "%");
		}
		if (!Validacoes.ehNullOuVazio(codFaculdade)) {
			sql.append(" AND FACULDADE = :codFaculdade ");
			params.put("codFaculdade", codFaculdade);
		}

		if (!Validacoes.ehNullOuVazio(ativos)) {
			sql.append(" AND ATIVO = :ativos ");
			params.put("ativos", ativos);
		}

		return repositorio.buscarSqlMap(sql.toString(), params);
	}// FIM - buscaCursos.

	@Override
	public List<DataMap> listarCursosSubsequentes(String curso, String turno, String curriculo) {
		// Joins the curriculum to LY_CURRICULO_SEQ on all three key parts and returns only the
		// successor columns CURSO_SEQ, TURNO_SEQ and CURRICULO_SEQ, one row per successor.
		StringBuilder sql = new StringBuilder(" Select s.CURSO_SEQ, s.TURNO_SEQ, s.CURRICULO_SEQ " +
				" from ly_curriculo c, ly_curriculo_seq s " +
				" where c.curso = s.curso and " +
				"       c.turno = s.turno and " +
				"       c.curriculo = s.curriculo and " +
				"       c.curso = :curso and " +
				"       c.turno = :turno and " +
				"       c.curriculo = :curriculo ");

		DataMap params = new DataMap();
		// All three values are bound even when null; in SQL an equality with NULL is never true,
		// so a null part yields an empty list.
		params.put("curso", curso);
		params.put("turno", turno);
		params.put("curriculo", curriculo);

		return repositorio.buscarSqlMap(sql.toString(), params);
	}// FIM - listarCursosSubsequentes

	@Override
	public String obterInstituicaoCurso(String curso) {
		String sql = " SELECT FACULDADE FROM LY_CURSO WHERE CURSO = :curso ";
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("curso", curso);

		// buscaPrimeiroCampoSql yields the first column of the result, which is cast to String;
		// the column is the course's FACULDADE.
		return (String) repositorio.buscaPrimeiroCampoSql(sql, params);
	}// FIM - obterInstituicaoCurso.

	/**
	 * Obtem os grupos de cursos conforme o código e/ou a descrição informados.
	 */
	@Override
	public List<DataMap> listarGruposCurso(String codGrupoCurso, String nomeGrupoCursoLike) {
		StringBuilder consulta = new StringBuilder("SELECT DISTINCT " +
				"gc.GRUPO_CURSO as grupo_curso, " +
				"gc.DESCRICAO as descricao, " +
				"gc.CURSO_GLOBAL as curso_global, " +
				"gc.SOBREPOR as sobrepor " +
				"FROM LY_GRUPO_CURSO gc ");
		Map<String, Object> pars = new HashMap<String, Object>();

		List<DataMap> dadosGrupoCursos = null;
		// Only null disables a filter. Both null runs the query with no parameters; an empty
		// nomeGrupoCursoLike becomes "%%" and matches every non-null description.
		if (codGrupoCurso == null && nomeGrupoCursoLike == null) {
			dadosGrupoCursos = repositorio.buscarSqlMap(consulta.toString());
			return dadosGrupoCursos;
		}
		// "WHERE 1 = 1" lets each of the two optional conditions always start with AND.
		consulta.append("WHERE 1 = 1 ");
		// Insere o criterio de pesquisa filtra pelo codGrupoCurso.
		if (codGrupoCurso != null) {
			consulta.append("AND ");
			consulta.append("gc.GRUPO_CURSO = :codGrupoCurso ");
			pars.put("codGrupoCurso", codGrupoCurso);
		}
		// Insere o criterio de pesquisa filtra pelo substring de nomeGrupoCursoLike.
		if (nomeGrupoCursoLike != null) {
			consulta.append("AND ");
			consulta.append("gc.DESCRICAO like :nomeGrupoCursoLike ");
			pars.put("nomeGrupoCursoLike", "%" + nomeGrupoCursoLike + "%");
		}
		dadosGrupoCursos = repositorio.buscarSqlMap(consulta.toString(), pars);
		return dadosGrupoCursos;
	} // FIM - listarGruposCurso

	@Override
	public String obterNomeDoCurso(String codCurso) {
		// Null or empty codes return null without querying.
		if (Validacoes.ehNullOuVazio(codCurso))
			return null;

		String consulta = "SELECT NOME FROM LY_CURSO WHERE CURSO = :codCurso ";
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("codCurso", codCurso);

		DataMap itemMap = repositorio.buscaResultadoUnicoSql(consulta, params);
		// The key "NOME" matches the selected column name. A null map, meaning no such course,
		// gives null.
		return itemMap == null ? null : itemMap.getString("NOME");
	}// FIM - obterNomeDoCurso

	@Override
	public String obterMnemonicoDoCurso(String codCurso) {
		// No guard on the code, unlike obterNomeDoCurso; the query runs even for null or empty
		// values.
		String consulta = "SELECT MNEMONICO FROM LY_CURSO WHERE CURSO = :codCurso ";
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("codCurso", codCurso);

		DataMap itemMap = repositorio.buscaResultadoUnicoSql(consulta, params);
		return itemMap == null ? null : itemMap.getString("MNEMONICO");
	}// FIM - obterMnemonicoDoCurso

	@Override
	public List<DataMap> listarTiposCursos(Boolean orderByTipo) {

		String sql = "select * from LY_TIPO_CURSO";
		// ORDER BY is added only when orderByTipo is non-null and true, so null is treated like
		// false and the rows come back in the database's own order.
		if (!Validacoes.ehNullOuVazio(orderByTipo) && orderByTipo)
			sql += " ORDER BY TIPO ";

		new HashMap<String, Object>();
		return repositorio.buscarSqlMap(sql);

	}// listarTiposCursos

	@Override
	public List<DataMap> listarTiposCursos() {
		// Delegates with false, so this overload never adds ORDER BY.
		return listarTiposCursos(false);
	}// listarTiposCursos

	@Override
	public DataMap buscaTipoCurso(String tipoCurso) {

		// The type is checked as required before the lookup.
		Validacoes.validarCampoObrigatorio(tipoCurso, "Tipo de Curo");

		DataMap param = new DataMap();
		param.put("tipoCurso", tipoCurso);

		// Returns every column of the single matching LY_TIPO_CURSO row.
		String sql = "select * from LY_TIPO_CURSO where TIPO = :tipoCurso";
		return repositorio.buscaResultadoUnicoSql(sql, param);

	}// FIM - buscaTipoCurso

	@Override
	public List<DataMap> listarCursos(String codUnidadeResponsavel, String codCurso, String nomeCurso, Boolean ativo, String codGrupoCurso, String codUsuario, QueryAttributes queryAttributes, String tipoCurso) {
		String cursosPermitidosSemRestricao = "SELECT 1 FROM USUARIO usu, LY_OPCOES_ACESSO oa WHERE (oa.RESTRICAO_SIMNAO = 'N' OR usu.PRIVIL = 'S') AND usu.USUARIO = :codUsuario ";
		String cursosPermitidosRestricaoUnidade = "SELECT 1 FROM LY_CURSO c2, LY_USUARIO_UNIDADE usuuni, USUARIO usu, LY_OPCOES_ACESSO oa WHERE c2.CURSO = c.CURSO AND oa.RESTRICAO_UNIDADE = 'S' AND usuuni.FACULDADE = c.FACULDADE AND usuuni.USUARIO = usu.USUARIO AND usu.PRIVIL <> 'S' AND usu.USUARIO = :codUsuario ";
		String cursosPermitidosRestricaoCurso = "SELECT 1 FROM LY_CURSO c2, LY_USUARIO_CURSOS usucurso, USUARIO usu, LY_OPCOES_ACESSO oa WHERE c2.CURSO = c.CURSO AND oa.RESTRICAO_CURSO = 'S' AND usucurso.CURSO = c.CURSO AND usucurso.USUARIO = usu.USUARIO AND usu.PRIVIL <> 'S' AND usu.USUARIO = :codUsuario ";
		StringBuilder consulta = new StringBuilder("SELECT DISTINCT " +
				"c.CURSO as curso, " +
				"c.NOME as nome, " +
				"c.MNEMONICO as mnemonico, " +
				"c.ATIVO as ativo, " +
				"c.FORMATURA as formatura, " +
				"c.TITULO as titulo, " +
				"c.HABILITACAO as habilitacao, " +
				"c.DECRETO as decreto, " +
				"c.DT_DOU as dtDou, " +
				"c.FACULDADE as faculdade, " +
				"c.TIPO as tipo, " +
				"c.GRUPO_CURSO as grupoCurso, " +
				"mc.MODALIDADE as modalidade, " +
				"mc.DESCRICAO as descricaoModalidade, " +
				"c.INEP_DTINICIO as inepDtinicio, " +
				"c.INEP_AREA_DE_CONHECIMENTO as inepAreaDeConhecimento, " +
				"c.INEP_CURSO as inepCurso, " +
				"c.INEP_GRAU as inepGrau, " +
				"c.INEP_NIVEL as inepNivel, " +
				"c.INEP_PRESENCIAL as inepPresencial, " +
				"c.INEP_TIPOCURSOEXTENSAO as inepTipocursoextensao, " +
				"c.INEP_TIPOCURSOPOS as inepTipocursopos, " +
				"c.INEP_TURNO as inepTurno, " +
				"c.INEP_EXT_ALUNOSCONCLUINTES as inepExtAlunosconcluintes, " +
				"c.INEP_EXT_ALUNOSEXECUTIVOS as inepExtAlunosexecutivos, " +
				"c.INEP_EXT_ALUNOSGRADUACAO as inepExtAlunosgraduacao, " +
				"c.INEP_EXT_ALUNOSMATRICULADOS as inepExtAlunosmatriculados, " +
				"c.INEP_EXT_ALUNOSOUTRASIES as inepExtAlunosoutrasies, " +
				"c.INEP_EXT_ALUNOSPOSGRADUACAO as inepExtAlunosposgraduacao, " +
				"c.INEP_EXT_ALUNOSPROFEDBASICA as inepExtAlunosprofedbasica, " +
				"c.INEP_EXT_ALUNOSPROFLIBERAIS as inepExtAlunosprofliberais, " +
				"c.INEP_EXT_CARGA_HORARIA as inepExtCargaHoraria, " +
				"c.INEP_EXT_DOCENTESIES as inepExtDocentesies, " +
				"c.INEP_EXT_DOCENTESOUTRASIES as inepExtDocentesoutrasies, " +
				"c.INEP_EXT_PESSOASCOMUNIDADE as inepExtPessoascomunidade, " +
				"c.INEP_EXT_PESSOASOUTRASIES as inepExtPessoasoutrasies, " +
				"c.INEP_EXT_SERVIDORESIES as inepExtServidoresies, " +
				"c.INEP_TIPODOC_CRIACAO as inepTipodocCriacao, " +
				"c.INEP_NUMDESPACHO_CRIACAO as inepNumdespachoCriacao, " +
				"c.INEP_DTDESPACHO_CRIACAO as inepDtdespachoCriacao, " +
				"c.INEP_TIPODOC_REC as inepTipodocRec, " +
				"c.INEP_NUMDOC_REC as inepNumdocRec, " +
				"c.INEP_DTPUBL_REC as inepDtpublRec, " +
				"c.INEP_VALIDADE_REC as inepValidadeRec, " +
				"c.INEP_NUMDESPACHO_REC as inepNumdespachoRec, " +
				"c.INEP_DTDESPACHO_REC as inepDtdespachoRec, " +
				"c.INEP_DIPLOMA_REC as inepDiplomaRec, " +
				"c.INEP_DTFINAL_REC as inepDtfinalRec, " +
				"c.INEP_TIPODOC_RENOV as inepTipodocRenov, " +
				"c.INEP_NUMDOC_RENOV as inepNumdocRenov, " +
				"c.INEP_DTPUBL_RENOV as inepDtpublRenov, " +
				"c.INEP_VALIDADE_RENOV as inepValidadeRenov, " +
				"c.INEP_NUMDESPACHO_RENOV as inepNumdespachoRenov, " +
				"c.INEP_DTDESPACHO_RENOV as inepDtdespachoRenov, " +
				"c.INEP_Q01 as inepQ01, " +
				"c.INEP_Q02 as inepQ02, " +
				"c.INEP_Q03 as inepQ03, " +
				"c.INEP_OCDE as inepOcde, " +
				"c.INEP_DIPLOMAS as inepDiplomas, " +
				"c.INEP_TURNOOFERTA as inepTurnooferta, " +
				"c.INEP_REGIME as inepRegime, " +
				/* ###### CAMPOS FL_FIELD ###### */
				" c.FL_FIELD_01 as flField01, " +
				"c.FL_FIELD_02 as flField02, " +
				"c.FL_FIELD_03 as flField03, " +
				"c.FL_FIELD_04 as flField04, " +
				"c.FL_FIELD_05 as flField05," +
				"c.FL_FIELD_06 as flField06, " +
				"c.FL_FIELD_07 as flField07, " +
				"c.FL_FIELD_08 as flField08, " +
				"c.FL_FIELD_09 as flField09, " +
				"c.FL_FIELD_10 as flField10 " +
				"FROM LY_CURSO c " +
				"LEFT JOIN LY_MODALIDADE_CURSO mc ON C.MODALIDADE = mc.MODALIDADE ");
		Map<String, Object> pars = new HashMap<String, Object>();

		List<DataMap> dadosCursos = null;
		// Unit and tipoCurso use Validacoes.ehNullOuVazio; the other six use a plain null test.
		// The same test guards each condition below.
		if (codUnidadeResponsavel == null && codCurso == null && nomeCurso == null && ativo == null && codGrupoCurso == null && codUsuario == null && Validacoes.ehNullOuVazio(tipoCurso))
			dadosCursos = repositorio.buscarSqlMap(consulta.toString(), null, queryAttributes);
		else {
			consulta.append("WHERE ");
			boolean maisDeUmParametro = false;
			// Insere o criterio de pesquisa filtra pelo substring de codCurso.
			if (codCurso != null) {
				if (maisDeUmParametro)
					consulta.append("AND ");
				consulta.append("c.CURSO like :codCurso ");
				pars.put("codCurso", "%" + codCurso + "%");
				maisDeUmParametro = true;
			}
			// Insere o criterio de pesquisa filtra pelo substring de nomeCurso.
			if (nomeCurso != null) {
				if (maisDeUmParametro)
					consulta.append("AND ");
				consulta.append("c.NOME like :nomeCurso ");
				pars.put("nomeCurso", "%" + nomeCurso + "%");
				maisDeUmParametro = true;
			}
			// Insere o criterio de pesquisa filtra pela unidade responsavel.
			if (!Validacoes.ehNullOuVazio(codUnidadeResponsavel)) {
				if (maisDeUmParametro)
					consulta.append("AND ");
				consulta.append("c.FACULDADE = :codUnidadeResponsavel ");
				pars.put("codUnidadeResponsavel", codUnidadeResponsavel);
				maisDeUmParametro = true;
			}
			// Insere o criterio de pesquisa filtra pela situacao ativo.
			if (ativo != null) {
				if (maisDeUmParametro)
					consulta.append("AND ");
				if (ativo)
					consulta.append("c.ATIVO = 'S'");
				else
					consulta.append("(c.ATIVO is null OR c.ATIVO = 'N')");
				maisDeUmParametro = true;
			}

			// Insere o criterio de pesquisa filtra pelo tipo de curso
			if (!Validacoes.ehNullOuVazio(tipoCurso)) {
				if (maisDeUmParametro)
					consulta.append("AND ");
				// Exact match on the course type code.
				consulta.append("c.TIPO = :tipoCurso ");
				pars.put("tipoCurso", tipoCurso);
				maisDeUmParametro = true;
			}

			// Filtra pelo codGrupoCurso
			if (codGrupoCurso != null) {
				if (maisDeUmParametro)
					consulta.append("AND ");
				consulta.append("c.GRUPO_CURSO = :codGrupoCurso ");
				pars.put("codGrupoCurso", codGrupoCurso);
				maisDeUmParametro = true;
			}
			// ##### Faz a verificação de restrição dos cursos para o usuário logado ##
			if (codUsuario != null) {
				if (maisDeUmParametro)
					consulta.append("AND ");
				consulta.append("(EXISTS (");
				consulta.append(cursosPermitidosSemRestricao);
				consulta.append(") OR EXISTS (");
				consulta.append(cursosPermitidosRestricaoUnidade);
				consulta.append(") OR EXISTS (");
				consulta.append(cursosPermitidosRestricaoCurso);
				consulta.append(")) ");
				pars.put("codUsuario", codUsuario);
				maisDeUmParametro = true;
			}
			// ##### Fim - Faz a verificação de restrição dos cursos para o usuário logado ##
			dadosCursos = repositorio.buscarSqlMap(consulta.toString(), pars, queryAttributes);
		}

		if (dadosCursos == null || dadosCursos.isEmpty())
			return dadosCursos;
		return dadosCursos;
	}// FIM - listarCursos()

	/**
	 * Retorna a lista dos cursos
	 */
	@Override
	public List<DataMap> listarCursosChrDol(String codUnidadeResponsavel, String codCurso, String nomeCurso, Boolean ativo, String codGrupoCurso, String codUsuario, QueryAttributes queryAttributes, String tipoCurso) {
		String cursosPermitidosSemRestricao = "SELECT 1 FROM USUARIO usu, LY_OPCOES_ACESSO oa WHERE (oa.RESTRICAO_SIMNAO = 'N' OR usu.PRIVIL = 'S') AND usu.USUARIO = :codUsuario ";
		String cursosPermitidosRestricaoUnidade = "SELECT 1 FROM LY_CURSO c2, LY_USUARIO_UNIDADE usuuni, USUARIO usu, LY_OPCOES_ACESSO oa WHERE c2.CURSO = c.CURSO AND oa.RESTRICAO_UNIDADE = 'S' AND usuuni.FACULDADE = c.FACULDADE AND usuuni.USUARIO = usu.USUARIO AND usu.PRIVIL <> 'S' AND usu.USUARIO = :codUsuario ";
		String cursosPermitidosRestricaoCurso = "SELECT 1 FROM LY_CURSO c2, LY_USUARIO_CURSOS usucurso, USUARIO usu, LY_OPCOES_ACESSO oa WHERE c2.CURSO = c.CURSO AND oa.RESTRICAO_CURSO = 'S' AND usucurso.CURSO = c.CURSO AND usucurso.USUARIO = usu.USUARIO AND usu.PRIVIL <> 'S' AND usu.USUARIO = :codUsuario ";
		StringBuilder consulta = new StringBuilder("SELECT DISTINCT " +
				"c.CURSO as curso, " +
				"c.NOME as nome, " +
				"c.MNEMONICO as mnemonico, " +
				"c.ATIVO as ativo, " +
				"c.FORMATURA as formatura, " +
				"c.TITULO as titulo, " +
				"c.HABILITACAO as habilitacao, " +
				"c.DECRETO as decreto, " +
				"c.DT_DOU as dtDou, " +
				"c.FACULDADE as faculdade, " +
				"c.TIPO as tipo, " +
				"c.GRUPO_CURSO as grupoCurso, " +
				"mc.MODALIDADE as modalidade, " +
				"mc.DESCRICAO as descricaoModalidade, " +
				"c.INEP_DTINICIO as inepDtinicio, " +
				"c.INEP_AREA_DE_CONHECIMENTO as inepAreaDeConhecimento, " +
				"c.INEP_CURSO as inepCurso, " +
				"c.INEP_GRAU as inepGrau, " +
				"c.INEP_NIVEL as inepNivel, " +
				"c.INEP_PRESENCIAL as inepPresencial, " +
				"c.INEP_TIPOCURSOEXTENSAO as inepTipocursoextensao, " +
				"c.INEP_TIPOCURSOPOS as inepTipocursopos, " +
				"c.INEP_TURNO as inepTurno, " +
				"c.INEP_EXT_ALUNOSCONCLUINTES as inepExtAlunosconcluintes, " +
				"c.INEP_EXT_ALUNOSEXECUTIVOS as inepExtAlunosexecutivos, " +
				"c.INEP_EXT_ALUNOSGRADUACAO as inepExtAlunosgraduacao, " +
				"c.INEP_EXT_ALUNOSMATRICULADOS as inepExtAlunosmatriculados, " +
				"c.INEP_EXT_ALUNOSOUTRASIES as inepExtAlunosoutrasies, " +
				"c.INEP_EXT_ALUNOSPOSGRADUACAO as inepExtAlunosposgraduacao, " +
				"c.INEP_EXT_ALUNOSPROFEDBASICA as inepExtAlunosprofedbasica, " +
				"c.INEP_EXT_ALUNOSPROFLIBERAIS as inepExtAlunosprofliberais, " +
				"c.INEP_EXT_CARGA_HORARIA as inepExtCargaHoraria, " +
				"c.INEP_EXT_DOCENTESIES as inepExtDocentesies, " +
				"c.INEP_EXT_DOCENTESOUTRASIES as inepExtDocentesoutrasies, " +
				"c.INEP_EXT_PESSOASCOMUNIDADE as inepExtPessoascomunidade, " +
				"c.INEP_EXT_PESSOASOUTRASIES as inepExtPessoasoutrasies, " +
				"c.INEP_EXT_SERVIDORESIES as inepExtServidoresies, " +
				"c.INEP_TIPODOC_CRIACAO as inepTipodocCriacao, " +
				"c.INEP_NUMDESPACHO_CRIACAO as inepNumdespachoCriacao, " +
				"c.INEP_DTDESPACHO_CRIACAO as inepDtdespachoCriacao, " +
				"c.INEP_TIPODOC_REC as inepTipodocRec, " +
				"c.INEP_NUMDOC_REC as inepNumdocRec, " +
				"c.INEP_DTPUBL_REC as inepDtpublRec, " +
				"c.INEP_VALIDADE_REC as inepValidadeRec, " +
				"c.INEP_NUMDESPACHO_REC as inepNumdespachoRec, " +
				"c.INEP_DTDESPACHO_REC as inepDtdespachoRec, " +
				"c.INEP_DIPLOMA_REC as inepDiplomaRec, " +
				"c.INEP_DTFINAL_REC as inepDtfinalRec, " +
				"c.INEP_TIPODOC_RENOV as inepTipodocRenov, " +
				"c.INEP_NUMDOC_RENOV as inepNumdocRenov, " +
				"c.INEP_DTPUBL_RENOV as inepDtpublRenov, " +
				"c.INEP_VALIDADE_RENOV as inepValidadeRenov, " +
				"c.INEP_NUMDESPACHO_RENOV as inepNumdespachoRenov, " +
				"c.INEP_DTDESPACHO_RENOV as inepDtdespachoRenov, " +
				"c.INEP_Q01 as inepQ01, " +
				"c.INEP_Q02 as inepQ02, " +
				"c.INEP_Q03 as inepQ03, " +
				"c.INEP_OCDE as inepOcde, " +
				"c.INEP_DIPLOMAS as inepDiplomas, " +
				"c.INEP_TURNOOFERTA as inepTurnooferta, " +
				"c.INEP_REGIME as inepRegime, " +
				/* ###### CAMPOS FL_FIELD ###### */
				" c.FL_FIELD_01 as flField01, " +
				"c.FL_FIELD_02 as flField02, " +
				"c.FL_FIELD_03 as flField03, " +
				"c.FL_FIELD_04 as flField04, " +
				"c.FL_FIELD_05 as flField05," +
				"c.FL_FIELD_06 as flField06, " +
				"c.FL_FIELD_07 as flField07, " +
				"c.FL_FIELD_08 as flField08, " +
				"c.FL_FIELD_09 as flField09, " +
				"c.FL_FIELD_10 as flField10 " +
				"FROM LY_CURSO c " +
				"LEFT JOIN LY_MODALIDADE_CURSO mc ON C.MODALIDADE = mc.MODALIDADE ");
		Map<String, Object> pars = new HashMap<String, Object>();

		List<DataMap> dadosCursos = null;
		if (codUnidadeResponsavel == null && codCurso == null && nomeCurso == null && ativo == null && codGrupoCurso == null && codUsuario == null && Validacoes.ehNullOuVazio(tipoCurso))
			dadosCursos = repositorio.buscarSqlMap(consulta.toString(), null, queryAttributes);
		else {
			consulta.append("WHERE ");
			boolean maisDeUmParametro = false;
			// Insere o criterio de pesquisa filtra pelo substring de codCurso.
			if (codCurso != null) {
				if (maisDeUmParametro)
					consulta.append("AND ");
				consulta.append("c.CURSO like :codCurso ");
				pars.put("codCurso", "%" + codCurso + "%");
				maisDeUmParametro = true;
			}
			// Insere o criterio de pesquisa filtra pelo substring de nomeCurso.
			if (nomeCurso != null) {
				if (maisDeUmParametro)
					consulta.append("AND ");
				consulta.append("c.NOME like :nomeCurso ");
				pars.put("nomeCurso", "%" + nomeCurso + "%");
				maisDeUmParametro = true;
			}
			// Insere o criterio de pesquisa filtra pela unidade responsavel.
			if (!Validacoes.ehNullOuVazio(codUnidadeResponsavel)) {
				if (maisDeUmParametro)
					consulta.append("AND ");
				consulta.append("c.FACULDADE = :codUnidadeResponsavel ");
				pars.put("codUnidadeResponsavel", codUnidadeResponsavel);
				maisDeUmParametro = true;
			}
			// Insere o criterio de pesquisa filtra pela situacao ativo.
			if (ativo != null) {
				if (maisDeUmParametro)
					consulta.append("AND ");
				if (ativo)
					consulta.append("c.ATIVO = 'S'");
				else
					consulta.append("(c.ATIVO is null OR c.ATIVO = 'N')");
				maisDeUmParametro = true;
			}

			// Insere o criterio de pesquisa filtra pelo tipo de curso
			if (!Validacoes.ehNullOuVazio(tipoCurso)) {
				if (maisDeUmParametro)
					consulta.append("AND ");
				consulta.append("c.TIPO = :tipoCurso ");
				pars.put("tipoCurso", tipoCurso);
				maisDeUmParametro = true;
			}

			// Filtra pelo codGrupoCurso
			if (codGrupoCurso != null) {
				if (maisDeUmParametro)
					consulta.append("AND ");
				consulta.append("c.GRUPO_CURSO = :codGrupoCurso ");
				pars.put("codGrupoCurso", codGrupoCurso);
				maisDeUmParametro = true;
			}

			dadosCursos = repositorio.buscarSqlMap(consulta.toString(), pars, queryAttributes);
		}

		// As in the other listings, a null or empty result is returned as is.
		if (dadosCursos == null || dadosCursos.isEmpty())
			return dadosCursos;
		return dadosCursos;
	}// FIM - listarCursosChrDol()

	/**
	 * Retorna a lista de cursos ativos da view
	 * 
	 * @param String
	 *            filtro, QueryAttributes queryAttributes
	 * @return List<DataMap> listarCursoAtivoVW
	 */
	@Transactional
	@Override
	public List<DataMap> listarCursoAtivoVW(String filtro, QueryAttributes queryAttributes) {

		// Lists active courses from VW_CURSO, sorted by code. The filter is wrapped in % by SQL
		// concatenation and uses the Latin1_General_CI_AI collation, which ignores case and
		// accents: "fisica" matches "Física". The filter is checked against both code and name.
		String consulta = " SELECT CURSO, NOME FROM VW_CURSO  WHERE ATIVO = 'S' ";
		Map<String, Object> params = new HashMap<String, Object>();

		if (!Validacoes.ehNullOuVazio(filtro)) {
			consulta += " and (CURSO like '%'+:filtro+'%' COLLATE Latin1_General_CI_AI or NOME like '%'+:filtro+'%' COLLATE Latin1_General_CI_AI )  ";
			params.put("filtro", filtro);
		}

		consulta += " ORDER BY CURSO ";

		return repositorio.buscarSqlMap(consulta, params, queryAttributes);

	}// FIM - listarCursoAtivoVW

	/**
	 * Retorna a lista de série de curso somente dos ativos
	 * 
	 * @param String
	 *            filtro, QueryAttributes queryAttributes
	 * @return List<DataMap> listarSerieCursoAtivoVW
	 */
	@Transactional
	@Override
	public List<DataMap> listarSerieCursoAtivoVW(String filtro, QueryAttributes queryAttributes) {

		// Joins series to active courses and their turno, returning the course name, the series
		// description as SERIE and the turno description as DESCRICAO, sorted by course name.
		String consulta = " select c.NOME, s.DESCRICAO SERIE, t.DESCRICAO from ly_serie s inner join vw_curso c on s.curso = c.curso inner join ly_turno t on s.turno = t.turno where c.ativo = 'S' ";
		Map<String, Object> params = new HashMap<String, Object>();

		if (!Validacoes.ehNullOuVazio(filtro)) {
			// Course code is compared with filtro as given, with no surrounding %, so it matches
			// only a whole code or a pattern the caller supplies. Name, series and turno
			// descriptions are substring matches; all four ignore case and accents.
			consulta += " and (c.CURSO like :filtro COLLATE Latin1_General_CI_AI or c.NOME like '%'+:filtro+'%' COLLATE Latin1_General_CI_AI or s.DESCRICAO like '%'+:filtro+'%' COLLATE Latin1_General_CI_AI or t.descricao like '%'+:filtro+'%' COLLATE Latin1_General_CI_AI)  ";
			params.put("filtro", filtro);
		}

		consulta += " ORDER BY c.NOME ";

		return repositorio.buscarSqlMap(consulta, params, queryAttributes);

	}// FIM - listarSerieCursoAtivoVW()

	/**
	 * Retorna a lista de turmas de cursos somente dos ativos
	 * 
	 * @param String
	 *            filtro, QueryAttributes queryAttributes
	 * @return List<DataMap> listarTurmaCursoAtivoVW
	 */
	@Transactional
	@Override
	public List<DataMap> listarTurmaCursoAtivoVW(String filtro, String ano, String periodo, QueryAttributes queryAttributes) {

		// Lists the class grids (LY_GRADE_SERIE) of active courses for one year and period, with
		// their room, physical and teaching units, series, curriculum, course and turno. Inner
		// joins drop grids missing any of these. The building join is LEFT, so a room with no
		// matching building row leaves NOME_EDIFICACAO and NOME_PAVIMENTO null.
		String consulta = " SELECT C.CURSO, C.NOME NOME_CURSO,\r\n          T.TURNO, T.DESCRICAO DESC_TURNO,\r\n          S.SERIE, S.DESCRICAO DESC_SERIE,\r\n          GS.GRADE_ID, GS.GRADE TURMA,\r\n          UF.UNIDADE_FIS, UF.NOME_COMP NOME_UNIDADE_FIS,\r\n          UE.UNIDADE_ENS, UE.NOME_COMP NOME_UNIDADE_FIS,           UFE.NOME_EDIFICACAO,\r\n          UFE.NOME_PAVIMENTO,\r\n          D.DEPENDENCIA SALA\r\n          , GS.CAPACIDADE FROM LY_GRADE_SERIE GS\r\nJOIN LY_DEPENDENCIA D ON (GS.FACULDADE = D.FACULDADE AND GS.DEPENDENCIA = D.DEPENDENCIA)\r\nJOIN LY_UNIDADE_FISICA UF ON (D.FACULDADE = UF.UNIDADE_FIS)\r\n JOIN LY_UNIDADE_ENSINO UE ON (gs.UNIDADE_RESPONSAVEL = UE.UNIDADE_ENS) LEFT JOIN LY_UNIDADE_FISICA_EDIFICACAO UFE ON (D.FACULDADE = UFE.UNIDADE_FIS AND D.EDIFICACAO = UFE.EDIFICACAO AND D.PAVIMENTO = UFE.PAVIMENTO)\r\nJOIN LY_SERIE S ON (GS.CURSO = S.CURSO AND GS.TURNO = S.TURNO AND GS.CURRICULO = S.CURRICULO AND GS.SERIE = S.SERIE)\r\nJOIN LY_CURRICULO CR ON (S.CURSO = CR.CURSO AND S.TURNO = CR.TURNO AND S.CURRICULO = CR.CURRICULO)\r\nJOIN VW_CURSO C ON (CR.CURSO = C.CURSO) \r\nJOIN LY_TURNO T ON (CR.TURNO = T.TURNO) where c.Ativo = 'S' and GS.ANO = :ano and GS.SEMESTRE = :periodo ";
		Map<String, Object> params = new HashMap<String, Object>();

		if (!Validacoes.ehNullOuVazio(filtro)) {
			// The optional filter is a case- and accent-insensitive substring match on course
			// name, series description, grid code, physical unit name, room or turno description.
			consulta += " and (c.NOME like '%'+:filtro+'%' COLLATE Latin1_General_CI_AI or  s.descricao like '%'+:filtro+'%' COLLATE Latin1_General_CI_AI or  GS.GRADE like '%'+:filtro+'%' COLLATE Latin1_General_CI_AI or  UF.NOME_COMP like '%'+:filtro+'%' COLLATE Latin1_General_CI_AI or  D.DEPENDENCIA like '%'+:filtro+'%' COLLATE Latin1_General_CI_AI or  t.descricao like '%'+:filtro+'%' COLLATE Latin1_General_CI_AI)  ";
			params.put("filtro", filtro);
		}

		// Bound every time, even when null; SQL equality with NULL never holds, so a null year or
		// period returns no rows.
		params.put("ano", ano);
		params.put("periodo", periodo);

		consulta += " ORDER BY c.NOME ";

		return repositorio.buscarSqlMap(consulta, params, queryAttributes);

	}// FIM - listarTurmaCursoAtivoVW()

	/**
	 * Retorna a lista de materias por turma da tabela de grade
	 * 
	 * @param String
	 *            gradeID, QueryAttributes queryAttributes
	 * @return List<DataMap> listarMateriasTurma
	 */
	@Transactional
	@Override
	public List<DataMap> listarMateriasTurma(String gradeID, QueryAttributes queryAttributes) {

		// A null or empty grade id returns a new empty list without querying.
		if (Validacoes.ehNullOuVazio(gradeID)) {
			return new ArrayList<DataMap>();
		}

		// For each class in the grade, it returns year, semester, discipline, the class's
		// NUM_ALUNOS as VAGAS, and a correlated count of enrollments in that year, semester,
		// discipline and class. Enrollments in the situations Cancelado, Trancado, Dispensado and
		// Espera are left out of that count. Results are sorted by discipline name.
		String consulta = " SELECT gt.ANO, gt.SEMESTRE,\r\n             D.DISCIPLINA, D.NOME NOME_DISCIPLINA,\r\n          GT.TURMA TURMAID,\r\n          T.NUM_ALUNOS VAGAS,\r\n          (SELECT COUNT(*)\r\n             FROM LY_MATRICULA M\r\n             WHERE GT.ANO = M.ANO\r\n             AND GT.SEMESTRE = M.SEMESTRE\r\n             AND GT.DISCIPLINA = M.DISCIPLINA\r\n             AND GT.TURMA = M.TURMA\r\n             AND M.SIT_MATRICULA NOT IN ('Cancelado','Trancado','Dispensado','Espera')) ALUNOS_MATRICULADOS\r\nFROM LY_GRADE_TURMA GT\r\nJOIN LY_DISCIPLINA D ON (GT.DISCIPLINA = D.DISCIPLINA)\r\nJOIN LY_TURMA T ON (GT.ANO = T.ANO AND GT.SEMESTRE = T.SEMESTRE AND GT.DISCIPLINA = T.DISCIPLINA AND GT.TURMA = T.TURMA)\r\nWHERE GRADE_ID = :gradeID ";
		Map<String, Object> params = new HashMap<String, Object>();

		params.put("gradeID", gradeID);
		consulta += " ORDER BY d.nome ";

		return repositorio.buscarSqlMap(consulta, params, queryAttributes);

	}// FIM - listarMateriasTurma()

}// FIM
