/*
 * Spring service that guards teacher leave records in LY_LICENCA_DOCENTE. On insertion or change,
 * validarOperacao first checks that the start does not follow the end. When both dates are set,
 * verificaAgenda then rejects the leave if the teacher has LY_AGENDA entries in its range. Finally
 * periodosCoincidentes compares the new period with each stored leave of the same NUM_FUNC and
 * rejects any clash. Each failure throws a LyceumException with a MensagemLyceum message.
 */
package techne.lyceum.nucleo.rn;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.rn.dao.ServicoLicencaDocenteDAOBase;
import techne.lyceum.nucleo.tabela.Ly_agenda;
import techne.lyceum.nucleo.tabela.Ly_licenca_docente;
import techne.lyceum.util.DataUtil;

@Service("servicoLicencaDocenteDAO")
public class ServicoLicencaDocenteDAOImpl extends
		ServicoLicencaDocenteDAOBase implements ServicoLicencaDocenteDAO {

	@Override
	public List<Ly_licenca_docente> listar(String docente) {

		String sql = "select * from ly_licenca_docente where 1=1 ";
		DataMap param = new DataMap();

		// A blank teacher lists every leave in the table, newest start first.
		if (!Validacoes.ehNullOuVazio(docente)) {
			sql += "and NUM_FUNC = :docente ";
			param.put("docente", docente);
		}

		sql += "order by dtini desc";

		return this.getRepositorio().buscarSQLDTO(sql, param, Ly_licenca_docente.class);

	}

	@Override
	protected void validarOperacao(Ly_licenca_docente entidadeVelha,
			Ly_licenca_docente entidadeNova, OperacaoDAO operacao) {
		if (operacao.equals(OperacaoDAO.ALTERACAO)
				|| operacao.equals(OperacaoDAO.INSERCAO)) {
			// The ordering and agenda checks need both dates, so an open-ended leave skips them.
			if (!Validacoes.ehNullOuVazio(entidadeNova.getDtini())
					&& !Validacoes.ehNullOuVazio(entidadeNova.getDtfim())) {
				if (entidadeNova.getDtini().compareTo(entidadeNova.getDtfim()) > 0) {
					throw new LyceumException(
							MensagemLyceum
									.get("ServicoLicencaDocenteDAO.validarOperacao.data.inicio.maior.que.o.fim"));
				}
				// This runs only after the start-before-end check, so the agenda query always gets
				// an ordered range.
				verificaAgenda(entidadeNova.getNum_func(),
						entidadeNova.getDtini(), entidadeNova.getDtfim());				
			}
			// This runs even without an end date, because periodosCoincidentes has its own
			// open-ended cases.
			if (periodosCoincidentes(entidadeNova.getDtini(),
					entidadeNova.getDtfim(), entidadeNova.getNum_func(),
					operacao)) {
				throw new LyceumException(
							MensagemLyceum
									.get("ServicoLicencaDocenteDAO.validarOperacao.periodos.coincidem"));
			}
		}
	}

	/**
	 * Returns true at the first stored leave of the teacher that clashes with inicio..fim. The
	 * existing comments read obterDiferencaEntreDatas(a, b) > 0 as a before b, 0 as the same day
	 * and < 0 as a after b, and the notes below use that reading.
	 */
	public boolean periodosCoincidentes(Date inicio, Date fim, Long docente,
			OperacaoDAO operacao) {

		String sql = "select * from Ly_licenca_docente where NUM_FUNC = :docente ";
		DataMap param = new DataMap();

		param.put("docente", docente);

		SimpleDateFormat formataData = new SimpleDateFormat("yyyy-MM-dd");

		List<Ly_licenca_docente> retorno = this.getRepositorio().buscarSQLDTO(
				sql, param, Ly_licenca_docente.class);

		for (Ly_licenca_docente ly_licenca_docente : retorno) {

			// On change, a stored row with the same start day is taken to be the record being
			// edited and is skipped. On insertion, a shared start is caught just below.
			if (operacao.equals(OperacaoDAO.ALTERACAO)) {
				if (DataUtil.obterDiferencaEntreDatas(ly_licenca_docente.getDtini(),
						inicio) == 0) {
					continue;
				}
			}

			// A shared start day always clashes, whatever the end dates.
			if (DataUtil
					.obterDiferencaEntreDatas(inicio, ly_licenca_docente.getDtini()) == 0) {
				return true;
			}

			// ambos os periodos (novo e cadastrado) possuem data de fim
			if (!Validacoes.ehNullOuVazio(fim)
					&& !Validacoes.ehNullOuVazio(ly_licenca_docente.getDtfim())) {

				// One period's start or end falling on the other's end or start day counts as a
				// clash, so day 1-10 against day 10-15 is rejected.
				if (DataUtil.obterDiferencaEntreDatas(fim, ly_licenca_docente.getDtfim()) == 0) {
					return true;
				}

				if (DataUtil.obterDiferencaEntreDatas(inicio,
						ly_licenca_docente.getDtfim()) == 0) {
					return true;
				}

				if (DataUtil
						.obterDiferencaEntreDatas(fim, ly_licenca_docente.getDtini()) == 0) {
					return true;
				}

				// novo inicio menor que inicio do cadastrado e
				// novo fim maior que fim do cadastrado
				if (DataUtil.obterDiferencaEntreDatas(inicio,
						ly_licenca_docente.getDtini()) > 0
						&& DataUtil.obterDiferencaEntreDatas(
								ly_licenca_docente.getDtfim(), fim) > 0) {
					return true;
				}

				// novo inicio maior que inicio do cadastrado e
				// novo fim menor que fim do cadastrado
				if (DataUtil.obterDiferencaEntreDatas(
						ly_licenca_docente.getDtini(), inicio) > 0
						&& DataUtil.obterDiferencaEntreDatas(
								ly_licenca_docente.getDtfim(), fim) < 0) {
					return true;
				}

				// Stored leave starts inside the new one, e.g. new day 5-15 against stored day
				// 10-20.
				if (DataUtil.obterDiferencaEntreDatas(
						ly_licenca_docente.getDtini(), inicio) < 0
						&& DataUtil.obterDiferencaEntreDatas(fim,
								ly_licenca_docente.getDtini()) < 0) {
					return true;
				}

				// Stored leave ends inside the new one, e.g. new day 5-15 against stored day 1-10.
				if (DataUtil.obterDiferencaEntreDatas(
						ly_licenca_docente.getDtfim(), inicio) < 0
						&& DataUtil.obterDiferencaEntreDatas(
								ly_licenca_docente.getDtfim(), fim) > 0) {
					return true;
				}
			}

			// New leave has no end, and a bounded stored leave both starts and ends after the new
			// start.
			if (Validacoes.ehNullOuVazio(fim)
					&& !Validacoes.ehNullOuVazio(ly_licenca_docente.getDtfim())
					&& DataUtil.obterDiferencaEntreDatas(
							ly_licenca_docente.getDtfim(), inicio) < 0
					&& DataUtil.obterDiferencaEntreDatas(
							ly_licenca_docente.getDtini(), inicio) < 0) {
				return true;
			}

			// Two open-ended leaves always clash; the equal-start case has already returned above.
			if (Validacoes.ehNullOuVazio(fim)
					&& Validacoes.ehNullOuVazio(ly_licenca_docente.getDtfim())
					&& (DataUtil.obterDiferencaEntreDatas(
							ly_licenca_docente.getDtini(), inicio) > 0 || DataUtil
							.obterDiferencaEntreDatas(
									ly_licenca_docente.getDtini(), inicio) < 0)) {
				return true;
			}

			// A bounded new leave both starts and ends after the start of an open-ended stored
			// leave.
			if (!Validacoes.ehNullOuVazio(fim)
					&& Validacoes.ehNullOuVazio(ly_licenca_docente.getDtfim())
					&& DataUtil.obterDiferencaEntreDatas(fim,
							ly_licenca_docente.getDtini()) < 0
					&& DataUtil.obterDiferencaEntreDatas(inicio,
							ly_licenca_docente.getDtini()) < 0) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Loads the teacher's LY_AGENDA entries dated from inicio to fim inclusive and checks them in
	 * query order. The first entry that has a substitute, or that falls within the range by day,
	 * stops validation with an exception. With no entries, the leave passes.
	 */
	public void verificaAgenda(Long numFunc, Date inicio, Date fim) {

		List<Ly_agenda> agenda;
		String sql = "SELECT * FROM LY_AGENDA WHERE NUM_FUNC = :numFunc and DATA >= :inicio and DATA <= :fim ";

		DataMap param = new DataMap();
		param.put("numFunc", numFunc);
		param.put("inicio", inicio);
		param.put("fim", fim);

		agenda = this.getRepositorio().buscarSQLDTO(sql, param, Ly_agenda.class);

		for (Ly_agenda ly_agenda : agenda) {

			// The substitute test comes first, so an entry with a substitute reports that message
			// and not the agenda one.
			if (!Validacoes.ehNullOuVazio(ly_agenda.getNum_func_subst())) {
				throw new LyceumException(
						MensagemLyceum
								.get("ServicoLicencaDocenteDAO.validarOperacao.ja.existe.substituto"));
			}

			if (DataUtil.obterDiferencaEntreDatas(ly_agenda.getData(), inicio) <= 0
					&& DataUtil.obterDiferencaEntreDatas(ly_agenda.getData(),
							fim) >= 0) {
				throw new LyceumException(
						MensagemLyceum
								.get("ServicoLicencaDocenteDAO.validarOperacao.docente.com.agenda"));
			}
		}
	}
}
