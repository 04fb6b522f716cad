/*
 * Manages the class-level copy of a discipline's didactic-pedagogical summary plan, keyed by
 * discipline, class, year and semester. Teacher-driven edits and removals pass a permission gate:
 * an open plan (null situation or "Em aberto") may be changed directly, while any other situation
 * needs a coordinator of the course. validarOperacao rejects inserts and updates when
 * ServicoPlanoDidPedResumoDAO says the discipline's summary forbids class-level changes. A class
 * plan can be filled from the discipline summary (replicaPlanoDisciplina) or copied from another
 * class of the same discipline and term.
 */
package techne.lyceum.nucleo.rn;

import java.util.HashMap;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.LyceumException;
import techne.lyceum.data.storedprocedures.S_sit_plano_did_afeta_topicos;
import techne.lyceum.nucleo.rn.dao.ServicoPlanoDidPedResTDAOBase;
import techne.lyceum.nucleo.tabela.Ly_plano_did_ped_res_t;
import techne.lyceum.nucleo.tabela.Ly_plano_did_ped_res_tId;
import techne.lyceum.nucleo.tabela.Ly_plano_did_ped_resumo;
import techne.lyceum.util.Formatador;
import techne.lyceum.util.Validacoes;

@Service("servicoPlanoDidPedResTDAO")
public class ServicoPlanoDidPedResTDAOImpl extends ServicoPlanoDidPedResTDAOBase implements ServicoPlanoDidPedResTDAO {

	/**
	 * Answers whether a teacher code coordinates a course; it is consulted only once a plan is no
	 * longer open.
	 */
	@Autowired
	ServicoCoordenador servicoCoordenador;

	/**
	 * Supplies the discipline-level rule that validarOperacao reads for inserts and updates.
	 */
	@Autowired
	ServicoPlanoDidPedResumoDAO servicoPlanoDidPedResumoDAO;

	/**
	 * The situation test ignores case, so "Em aberto", which buscarPlanoDidaticoTurmaDisciplina
	 * reports in place of null, also counts as open. Any other situation needs ehCoordenadorCurso
	 * to be true for the given teacher and course, otherwise the change is refused with an
	 * exception.
	 */
	@Override
	@Transactional
	public void alterarComDocente(Ly_plano_did_ped_res_t velho, Ly_plano_did_ped_res_t novo, Long codDocente, String curso) {
		if (velho.getSituacao() == null || velho.getSituacao().equalsIgnoreCase("EM ABERTO")) {
			alterar(velho, novo);
		} else if (servicoCoordenador.ehCoordenadorCurso(codDocente, curso)) {
			alterar(velho, novo);
		} else {
			throw new LyceumException("Usuário não possui permissão para alterar os dados.");
		}
	}

	@Override
	@Transactional
	public void removerComDocente(Ly_plano_did_ped_res_t velho, Long codDocente, String curso) {
		// As in alterarComDocente, a null situation counts as open here, so removal needs no
		// coordinator check.
		if (velho.getSituacao() == null || velho.getSituacao().equalsIgnoreCase("EM ABERTO")) {
			remover(velho);
		} else if (servicoCoordenador.ehCoordenadorCurso(codDocente, curso)) {
			remover(velho);
		} else {
			throw new LyceumException("Usuário não possui permissão para alterar os dados.");
		}

	}

	@Override
	protected void validarOperacao(Ly_plano_did_ped_res_t entidadeVelha, Ly_plano_did_ped_res_t entidadeNova, OperacaoDAO operacao) {
		// Removal is not checked here. For inserts and updates, a discipline with no summary row
		// passes, because planoDididaticoPodeAlterarNaTurma returns true in that case.
		if (operacao.equals(OperacaoDAO.ALTERACAO) || operacao.equals(OperacaoDAO.INSERCAO)) {
			if (!servicoPlanoDidPedResumoDAO.planoDididaticoPodeAlterarNaTurma(entidadeNova.getDisciplina())) {
				throw new LyceumException("Plano didático da disciplina não permite alteração no nível da turma.");
			}
		}

	}

	@Override
	@Transactional
	public DataMap buscarPlanoDidaticoTurmaDisciplina(String disciplina, String turma, Short ano, Byte semestre) {
		Validacoes.validarCampoObrigatorio(disciplina, "Disciplina");
		Validacoes.validarCampoObrigatorio(turma, "Turma");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(semestre, "Semestre");

		DataMap param = new DataMap();
		param.put("disciplina", disciplina);
		param.put("turma", turma);
		param.put("ano", ano);
		param.put("semestre", semestre);

		// ISNULL reports a missing situation as 'Em aberto', which alterarComDocente treats as
		// open. copiaPlanoDidaticoPedagogicoResT tests this single-row result for null to decide
		// whether a plan exists.
		String sql = " SELECT PT.EMENTA_RESUMO, PT.OBJETIVO, PT.METODOLOGIA, PT.CRITERIO_AVAL, PT.ATIV_ACAD_SUPERV, PT.BIBLIOGRAFIA, " + "ISNULL(PT.SITUACAO,'Em aberto') AS SITUACAO  FROM LY_PLANO_DID_PED_RES_T PT  "
				+ "WHERE PT.DISCIPLINA = :disciplina AND TURMA = :turma AND ANO = :ano AND SEMESTRE = :semestre";

		return getRepositorio().buscaResultadoUnicoSql(sql, param);
	}

	@Override
	public void replicaPlanoDisciplina(String disciplina, String turma, String anoString, String semestreString) {

		// Year and period arrive as strings and are converted before the composite key is built.
		Short ano = Formatador.converterAno(anoString);

		Byte semestre = Formatador.converterPeriodo(semestreString);

		String sql1 = " SELECT * FROM LY_PLANO_DID_PED_RESUMO " + "  WHERE DISCIPLINA =:disciplina ";

		Map<String, Object> params1 = new HashMap<>();
		params1.put("disciplina", disciplina);

		// The discipline summary is the source of the replicated texts; if it is absent, the
		// method throws below.
		Ly_plano_did_ped_resumo busca1 = getRepositorio().buscarResultadoUnicoSQLDTO(sql1, params1, Ly_plano_did_ped_resumo.class);

		Ly_plano_did_ped_res_tId planoAntigoId = new Ly_plano_did_ped_res_tId(disciplina, turma, ano, semestre);

		Ly_plano_did_ped_res_t planoAntigo = getRepositorio().buscarPorId(planoAntigoId, Ly_plano_did_ped_res_t.class);

		if (Validacoes.ehNullOuVazio(busca1)) {
			throw new LyceumException("Esta disciplina não possui plano didático para efetuar a réplica.");
		}

		// With no class plan yet, a new one is built from the key and five summary texts and
		// inserted; bibliography and situation are not set.
		if (Validacoes.ehNullOuVazio(planoAntigo)) {

			Ly_plano_did_ped_res_t planoNovo = new Ly_plano_did_ped_res_t();

			planoNovo.setDisciplina(disciplina);
			planoNovo.setTurma(turma);
			planoNovo.setAno(ano);
			planoNovo.setSemestre(semestre);
			planoNovo.setEmenta_resumo(busca1.getEmenta_resumo());
			planoNovo.setObjetivo(busca1.getObjetivo());
			planoNovo.setMetodologia(busca1.getMetodologia());
			planoNovo.setCriterio_aval(busca1.getCriterio_aval());
			planoNovo.setAtiv_acad_superv(busca1.getAtiv_acad_superv());

			incluir(planoNovo);
		} else {
			Ly_plano_did_ped_res_t planoNovo = new Ly_plano_did_ped_res_t();

			// putAll copies every field of the stored plan, so the key, situation and other
			// columns carry over and only the five texts are overwritten before the update.
			planoNovo.putAll(planoAntigo);

			planoNovo.setEmenta_resumo(busca1.getEmenta_resumo());
			planoNovo.setObjetivo(busca1.getObjetivo());
			planoNovo.setMetodologia(busca1.getMetodologia());
			planoNovo.setCriterio_aval(busca1.getCriterio_aval());
			planoNovo.setAtiv_acad_superv(busca1.getAtiv_acad_superv());

			alterar(planoAntigo, planoNovo);

		}

	}

	@Override
	@Transactional
	public Boolean situacaoPlanoAfetaTopicos() {
		S_sit_plano_did_afeta_topicos.Params sitPlanoAfetaTopico = new S_sit_plano_did_afeta_topicos.Params();

		// The stored procedure fills the output field of the Params object passed to it.
		S_sit_plano_did_afeta_topicos.execute(getRepositorio(), sitPlanoAfetaTopico);

		if (!Validacoes.ehNullOuVazio(sitPlanoAfetaTopico)) {
			// Returns true only when the returned flag is "S", in either letter case; any other
			// value gives false.
			if (sitPlanoAfetaTopico.getSit_plano_did_afeta_topicos().equalsIgnoreCase("S")) {
				return true;
			} else {
				return false;
			}
		} else {
			return false;
		}
	}

	@Override
	@Transactional
	public void copiaPlanoDidaticoPedagogicoResT(Short ano, Byte semestre, String disciplina, String turmaOrigem, String turmaDestino, Long codDocente, String curso) {

		Validacoes.validarCampoObrigatorio(disciplina, "Disciplina");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(semestre, "Semestre");
		Validacoes.validarCampoObrigatorio(turmaOrigem, "Turma de Origem");
		Validacoes.validarCampoObrigatorio(turmaDestino, "Turma de Destino");
		Validacoes.validarCampoObrigatorio(codDocente, "Docente");
		Validacoes.validarCampoObrigatorio(curso, "Curso");

		// The origin is read through the same query, so its six text columns become the values
		// copied below.
		DataMap origem = buscarPlanoDidaticoTurmaDisciplina(disciplina, turmaOrigem, ano, semestre);

		if (origem == null) {
			throw new LyceumException("Plano de origem não existe!");
		}

		// An existing destination plan is first removed through removerComDocente, so a non-open
		// destination can be overwritten only by a coordinator of the course. The stored entity is
		// used when found, otherwise the key-only object.
		if (!Validacoes.ehNullOuVazio(buscarPlanoDidaticoTurmaDisciplina(disciplina, turmaDestino, ano, semestre))) {
			Ly_plano_did_ped_res_t velho = new Ly_plano_did_ped_res_t();
			velho.setAno(ano);
			velho.setSemestre(semestre);
			velho.setTurma(turmaDestino);
			velho.setDisciplina(disciplina);

			Ly_plano_did_ped_res_t velhoExiste = getRepositorio().buscarPorPK(velho.getPK(), Ly_plano_did_ped_res_t.class);

			removerComDocente(velhoExiste == null ? velho : velhoExiste, codDocente, curso);
		}

		Ly_plano_did_ped_res_t destino = new Ly_plano_did_ped_res_t();
		destino.setAno(ano);
		destino.setSemestre(semestre);
		destino.setTurma(turmaDestino);
		destino.setDisciplina(disciplina);

		// The copy always starts open, whatever the origin's situation, so teachers can edit it
		// without coordinator rights.
		destino.setSituacao("Em aberto");
		destino.setEmenta_resumo(origem.getString("EMENTA_RESUMO"));
		destino.setObjetivo(origem.getString("OBJETIVO"));
		destino.setMetodologia(origem.getString("METODOLOGIA"));
		destino.setCriterio_aval(origem.getString("CRITERIO_AVAL"));
		destino.setAtiv_acad_superv(origem.getString("ATIV_ACAD_SUPERV"));
		destino.setBibliografia(origem.getString("BIBLIOGRAFIA"));
		incluir(destino);
	}
}
