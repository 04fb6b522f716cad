/*
 * Rules and queries for LY_EMENTA_DISCIP rows, each keyed by disciplina and ementa. The overridden
 * validarOperacao runs on insert and update: it requires a documento and normalises the ten flex
 * fields through ServicoFlexFields. When both dates are set, it checks that dt_inicio is not after
 * dt_fim and calls periodosCoincidentes to reject a period that overlaps another ementa of the
 * same disciplina. buscar, listar and obter build SQL with named parameters held in a DataMap and
 * run it through getRepositorio().
 */
package techne.lyceum.nucleo.rn;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.rn.dao.ServicoEmentaDiscipDAOBase;
import techne.lyceum.nucleo.tabela.Ly_ementa_discip;

@Service("servicoEmentaDiscipDAO")
public class ServicoEmentaDiscipDAOImpl extends ServicoEmentaDiscipDAOBase implements ServicoEmentaDiscipDAO {

	/**
	 * Supplies validarFlexField, whose return value replaces each filled flex field of the entity
	 * being validated.
	 */
	@Autowired
	private ServicoFlexFields servicoFlexFields;

	@Override
	protected void validarOperacao(Ly_ementa_discip entidadeVelha, Ly_ementa_discip entidadeNova,
			OperacaoDAO operacao) {

		if (operacao.equals(OperacaoDAO.ALTERACAO) || operacao.equals(OperacaoDAO.INSERCAO)) {

			Validacoes.validarCampoObrigatorio(entidadeNova.getDocumento(), "Documento");
			validarFlexFields(entidadeNova);

			// The order and overlap checks run only when both dates are filled; a row with an open
			// start or end skips them.
			if (!Validacoes.ehNullOuVazio(entidadeNova.getDt_inicio())
					&& !Validacoes.ehNullOuVazio(entidadeNova.getDt_fim())) {
				if (entidadeNova.getDt_inicio().compareTo(entidadeNova.getDt_fim()) > 0)
					throw new LyceumException(
							MensagemLyceum.get("ServicoEmentaDiscipDAO.validarOperacao.data.fim.deve.ser.maior.que.inicio"));

				// On insert every existing ementa of the disciplina is compared.
				if (operacao.equals(OperacaoDAO.INSERCAO) && !Validacoes.ehNullOuVazio(entidadeNova.getDisciplina()))
					periodosCoincidentes(entidadeNova.getDt_inicio(), entidadeNova.getDt_fim(),
							entidadeNova.getDisciplina(), null);

				// On update the row's own ementa is passed so its stored period is excluded and
				// the row cannot conflict with itself.
				if (operacao.equals(OperacaoDAO.ALTERACAO) && !Validacoes.ehNullOuVazio(entidadeNova.getDisciplina()))
					periodosCoincidentes(entidadeNova.getDt_inicio(), entidadeNova.getDt_fim(),
							entidadeNova.getDisciplina(), entidadeNova.getEmenta());

			}
		}
	}

	/**
	 * Throws on the first stored period that overlaps dataIni to dataFim, and touching ends do not
	 * count. With a new period of 10 to 20: a stored 5 to 12 conflicts, 5 to 10 passes, 15 to 30
	 * conflicts and 20 to 25 passes. Stored rows missing either date are skipped. dataIni and
	 * dataFim must be non-null whenever a stored row has both dates, because Date.compareTo does
	 * not accept null.
	 */
	public void periodosCoincidentes(Date dataIni, Date dataFim, String disciplina, String ementaAlteracao) {
		String sql = "select * from ly_ementa_discip where disciplina = :disciplina ";

		DataMap param = new DataMap();
		param.put("disciplina", disciplina);

		// A blank ementaAlteracao adds no exclusion, which is how the insert path compares against
		// every row.
		if (!Validacoes.ehNullOuVazio(ementaAlteracao)) {
			sql += "and ementa != :ementaAlteracao";
			param.put("ementaAlteracao", ementaAlteracao);
		}

		List<Ly_ementa_discip> ementas = getRepositorio().buscarSQLDTO(sql, param, Ly_ementa_discip.class);

		// Conflito quando o periodo de uma ementa existente se sobrepoe ao periodo informado
		for (Ly_ementa_discip ly_ementa_discip : ementas) {

			if (!Validacoes.ehNullOuVazio(ly_ementa_discip.getDt_inicio())
					&& !Validacoes.ehNullOuVazio(ly_ementa_discip.getDt_fim())) {

				// The stored row starts before the new period, so it overlaps only if it ends
				// strictly after dataIni.
				if (ly_ementa_discip.getDt_inicio().compareTo(dataIni) < 0) {
					if (ly_ementa_discip.getDt_fim().compareTo(dataIni) > 0) {
						throw new LyceumException(
								MensagemLyceum.getReplace("ServicoPlanopagtopadraoDAO.validarOperacao.conflito.de.periodos",
										ly_ementa_discip.getEmenta()));
					}
				} else {
					// The stored row starts on or after dataIni, so it overlaps only if it starts
					// strictly before dataFim.
					if (ly_ementa_discip.getDt_inicio().compareTo(dataFim) < 0)
						throw new LyceumException(
								MensagemLyceum.getReplace("ServicoPlanopagtopadraoDAO.validarOperacao.conflito.de.periodos",
										ly_ementa_discip.getEmenta()));
				}
			}
		}
	}

	/**
	 * The inner join adds NOME_COMPL and drops any ementa whose disciplina has no LY_DISCIPLINA
	 * row. A blank ementa removes that filter and leaves only the disciplina condition.
	 */
	@Override
	public Ly_ementa_discip buscar(String disciplina, String ementa) {

		Validacoes.validarCampoObrigatorio(disciplina, "Disciplina");

		DataMap param = new DataMap();
		param.put("disciplina", disciplina);

		String sql = "SELECT E.*, D.NOME_COMPL"
				+ " FROM LY_EMENTA_DISCIP E"
				+ "  INNER JOIN LY_DISCIPLINA D ON D.DISCIPLINA = E.DISCIPLINA"
				+ " WHERE E.DISCIPLINA = :disciplina";

		if (!Validacoes.ehNullOuVazio(ementa)) {
			sql += " AND E.EMENTA = :ementa";
			param.put("ementa", ementa);
		}


		return getRepositorio().buscarResultadoUnicoSQLDTO(sql, param, Ly_ementa_discip.class);

	}

	/**
	 * A blank disciplina lists every ementa. The trailing spaces keep the appended clauses apart.
	 */
	@Override
	public List<Ly_ementa_discip> listar(String disciplina) {
		String sql = "SELECT e.*,d.nome as nome_disciplina FROM LY_EMENTA_DISCIP e join ly_disciplina d on e.disciplina=d.disciplina where 1=1 ";
		DataMap param = new DataMap();

		if (!Validacoes.ehNullOuVazio(disciplina)) {
			sql += "and e.DISCIPLINA = :disciplina ";
			param.put("disciplina", disciplina);
		}

		sql += "ORDER BY e.EMENTA";

		return getRepositorio().buscarSQLDTO(sql, param, Ly_ementa_discip.class);
	}

	/**
	 * Both keys are required here, and ementa comes first, which is the reverse of buscar.
	 */
	@Override
	public Ly_ementa_discip obter(String ementa, String disciplina) {

		Validacoes.validarCampoObrigatorio(ementa, "Ementa");
		Validacoes.validarCampoObrigatorio(disciplina, "Disciplina");

		String sql = "select * from LY_EMENTA_DISCIP where EMENTA = :ementa and DISCIPLINA = :disciplina ";
		DataMap param = new DataMap();
		param.put("ementa", ementa);
		param.put("disciplina", disciplina);

		return getRepositorio().buscarResultadoUnicoSQLDTO(sql, param, Ly_ementa_discip.class);
	}

	/**
	 * Each non-empty FL_FIELD_01 to FL_FIELD_10 is overwritten in place with what validarFlexField
	 * returns for its column. Empty fields are left as they are, and a null entity is ignored.
	 */
	private void validarFlexFields(Ly_ementa_discip entidade) {

		if (entidade == null)
			return;

		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_01()))
			entidade.setFl_field_01(
					servicoFlexFields.validarFlexField("LY_EMENTA_DISCIP", "FL_FIELD_01", entidade.getFl_field_01()));

		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_02()))
			entidade.setFl_field_02(
					servicoFlexFields.validarFlexField("LY_EMENTA_DISCIP", "FL_FIELD_02", entidade.getFl_field_02()));

		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_03()))
			entidade.setFl_field_03(
					servicoFlexFields.validarFlexField("LY_EMENTA_DISCIP", "FL_FIELD_03", entidade.getFl_field_03()));

		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_04()))
			entidade.setFl_field_04(
					servicoFlexFields.validarFlexField("LY_EMENTA_DISCIP", "FL_FIELD_04", entidade.getFl_field_04()));

		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_05()))
			entidade.setFl_field_05(
					servicoFlexFields.validarFlexField("LY_EMENTA_DISCIP", "FL_FIELD_05", entidade.getFl_field_05()));

		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_06()))
			entidade.setFl_field_06(
					servicoFlexFields.validarFlexField("LY_EMENTA_DISCIP", "FL_FIELD_06", entidade.getFl_field_06()));

		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_07()))
			entidade.setFl_field_07(
					servicoFlexFields.validarFlexField("LY_EMENTA_DISCIP", "FL_FIELD_07", entidade.getFl_field_07()));

		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_08()))
			entidade.setFl_field_08(
					servicoFlexFields.validarFlexField("LY_EMENTA_DISCIP", "FL_FIELD_08", entidade.getFl_field_08()));

		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_09()))
			entidade.setFl_field_09(
					servicoFlexFields.validarFlexField("LY_EMENTA_DISCIP", "FL_FIELD_09", entidade.getFl_field_09()));

		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_10()))
			entidade.setFl_field_10(
					servicoFlexFields.validarFlexField("LY_EMENTA_DISCIP", "FL_FIELD_10", entidade.getFl_field_10()));

	}

}
