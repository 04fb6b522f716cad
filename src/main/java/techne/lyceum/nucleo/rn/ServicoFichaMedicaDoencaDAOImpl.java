/*
 * Handles the disease rows of a medical record (Ly_ficha_medica_doenca) for one pessoa and ficha,
 * building on ServicoFichaMedicaDoencaDAOBase for the repository and the validation hook. On
 * insertion or alteration, validarOperacao sends each filled flex field through ServicoFlexFields
 * and writes the returned value back onto the new entity. Three read methods each require pessoa
 * and ficha first: listar returns every disease with the person's answers where present,
 * listarSimples returns only the stored rows, and existeDoenca checks for one disease.
 */
package techne.lyceum.nucleo.rn;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.rn.dao.ServicoFichaMedicaDoencaDAOBase;
import techne.lyceum.nucleo.tabela.Ly_ficha_medica_doenca;
import techne.lyceum.util.Validacoes;

@Service("ServicoFichaMedicaDoencaDAO")
public class ServicoFichaMedicaDoencaDAOImpl extends ServicoFichaMedicaDoencaDAOBase implements ServicoFichaMedicaDoencaDAO {

	/**
	 * Set by Spring field injection, so it stays null in an instance built with new outside the
	 * container; only validarFlexFieldsDaPessoa reads it.
	 */
	@Autowired
	private ServicoFlexFields servicoFlexFields;

	/**
	 * Any other OperacaoDAO value returns with no checks, and entidadeVelha is never read, so only
	 * the incoming state is validated.
	 */
	@Override
	protected void validarOperacao(Ly_ficha_medica_doenca entidadeVelha, Ly_ficha_medica_doenca entidadeNova, OperacaoDAO operacao) {
		if (operacao.equals(OperacaoDAO.INSERCAO) || operacao.equals(OperacaoDAO.ALTERACAO)) {
			validarFlexFieldsDaPessoa(entidadeNova);
		}
	}
	/**
	 * Mutates the entity it is given: a null entity is left alone, and each of the five fields is
	 * handled on its own, so a bad value in one does not skip the checks on the others. Fields
	 * that Validacoes.ehNullOuVazio treats as empty are never sent. Example: if only FL_FIELD_03
	 * is filled, there is one call with ("Ly_ficha_medica_doenca", "FL_FIELD_03", value), and its
	 * result replaces that field.
	 */
	private void validarFlexFieldsDaPessoa(Ly_ficha_medica_doenca fichaMedica) {
		if (fichaMedica == null) {
			return;
		}
		if (!Validacoes.ehNullOuVazio(fichaMedica.getFl_field_01())) {
			fichaMedica.setFl_field_01(servicoFlexFields.validarFlexField("Ly_ficha_medica_doenca", "FL_FIELD_01", fichaMedica.getFl_field_01()));
		}

		if (!Validacoes.ehNullOuVazio(fichaMedica.getFl_field_02())) {
			fichaMedica.setFl_field_02(servicoFlexFields.validarFlexField("Ly_ficha_medica_doenca", "FL_FIELD_02", fichaMedica.getFl_field_02()));
		}

		if (!Validacoes.ehNullOuVazio(fichaMedica.getFl_field_03())) {
			fichaMedica.setFl_field_03(servicoFlexFields.validarFlexField("Ly_ficha_medica_doenca", "FL_FIELD_03", fichaMedica.getFl_field_03()));
		}

		if (!Validacoes.ehNullOuVazio(fichaMedica.getFl_field_04())) {
			fichaMedica.setFl_field_04(servicoFlexFields.validarFlexField("Ly_ficha_medica_doenca", "FL_FIELD_04", fichaMedica.getFl_field_04()));
		}

		if (!Validacoes.ehNullOuVazio(fichaMedica.getFl_field_05())) {
			fichaMedica.setFl_field_05(servicoFlexFields.validarFlexField("Ly_ficha_medica_doenca", "FL_FIELD_05", fichaMedica.getFl_field_05()));
		}

	}

	/**
	 * Both keys are checked before any SQL runs, and each failure is reported with the label given
	 * here.
	 */
	@Override
	public List<Ly_ficha_medica_doenca> listar(Long pessoa, Long ficha) {
		Validacoes.validarCampoObrigatorio(pessoa, "Código da Pessoa");
		Validacoes.validarCampoObrigatorio(ficha, "Código da Ficha");

		// The first branch returns the person's stored rows, joined to ly_doenca for DESCRICAO.
		// The second branch returns every other disease with null keys, notes and flex fields, and
		// with APRESENTA_DOENCA '0'. Example: with diseases 1, 2 and 3 and a stored row only for
		// 2, the result holds 2 with its saved values and 1 and 3 as unanswered filler rows. A
		// stored row whose disease is missing from ly_doenca is dropped by the inner join.
		String sql = "SELECT f.DOENCA, F.PESSOA, F.FICHA, F.APRESENTA_DOENCA, F.OBSERVACOES, F.FL_FIELD_01, F.FL_FIELD_02, " + "F.FL_FIELD_03, F.FL_FIELD_04, F.FL_FIELD_05, d.DESCRICAO from " + "Ly_ficha_medica_doenca" + " f  "
				+ " inner join ly_doenca d on d.doenca = f.doenca where pessoa = :pessoa and ficha = :ficha " + " union            " + " SELECT d.DOENCA, null as PESSOA, NULL AS FICHA, '0' AS APRESENTA_DOENCA, "
				+ " NULL AS OBSERVACOES, NULL AS FL_FIELD_01, " + "  NULL AS FL_FIELD_02, NULL AS FL_FIELD_03, NULL AS FL_FIELD_04, NULL AS FL_FIELD_05, "
				+ " d.DESCRICAO from Ly_doenca d WHERE D.DOENCA NOT IN (SELECT F.DOENCA from " + "Ly_ficha_medica_doenca" + " f  " + " where pessoa = :pessoa and ficha = :ficha) ";

		DataMap params = new DataMap();
		params.put("pessoa", pessoa);
		params.put("ficha", ficha);

		return getRepositorio().buscarSQLDTO(sql, params, Ly_ficha_medica_doenca.class);
	}

	/**
	 * Unlike listar, this returns only rows already saved, with all table columns and no DESCRICAO
	 * or filler rows for diseases that have no answer.
	 */
	@Override
	public List<Ly_ficha_medica_doenca> listarSimples(Long pessoa, Long ficha) {
		Validacoes.validarCampoObrigatorio(pessoa, "Código da Pessoa");
		Validacoes.validarCampoObrigatorio(ficha, "Código da Ficha");

		String sql = "SELECT f.* from " + "Ly_ficha_medica_doenca" + " f  "
				+ "where pessoa = :pessoa and ficha = :ficha ";

		DataMap params = new DataMap();
		params.put("pessoa", pessoa);
		params.put("ficha", ficha);

		return getRepositorio().buscarSQLDTO(sql, params, Ly_ficha_medica_doenca.class);
	}
	
	/**
	 * All three keys are required. The query asks for SELECT 1 on the full key, so the answer
	 * depends only on whether a matching row exists, and existeRegistroSql turns that into the
	 * boolean.
	 */
	@Override
	public boolean existeDoenca(Long doenca, Long pessoa, Long ficha) {
		Validacoes.validarCampoObrigatorio(doenca, "Doença");
		Validacoes.validarCampoObrigatorio(pessoa, "Código da Pessoa");
		Validacoes.validarCampoObrigatorio(ficha, "Ficha Médica");
		
		String consulta = "SELECT 1 from " + "Ly_ficha_medica_doenca" + " where ficha = :ficha and pessoa = :pessoa and doenca = :doenca";
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("doenca", doenca);
		params.put("pessoa", pessoa);
		params.put("ficha", ficha);

		return getRepositorio().existeRegistroSql(consulta, params);
	}
}
