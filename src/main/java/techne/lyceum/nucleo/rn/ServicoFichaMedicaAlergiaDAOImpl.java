/*
 * Spring service for the allergy rows of a medical record, keyed by person and record number. On
 * insert or update it runs each filled flex field of the new row through ServicoFlexFields and
 * writes the returned value back into the entity. Reads come in two shapes. listar merges the
 * saved rows with the whole allergy catalog, while listarSimples returns only stored rows, which
 * the record service relies on when it deletes a record's allergies.
 */
package techne.lyceum.nucleo.rn;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.rn.dao.ServicoFichaMedicaAlergiaDAOBase;
import techne.lyceum.nucleo.tabela.Ly_ficha_medica_alergia;
import techne.lyceum.util.Validacoes;

@Service("ServicoFichaMedicaAlergiaDAO")
public class ServicoFichaMedicaAlergiaDAOImpl extends ServicoFichaMedicaAlergiaDAOBase implements ServicoFichaMedicaAlergiaDAO
{
	@Autowired
	private ServicoFlexFields servicoFlexFields;
	
	/**
	 * Only insert and update carry new values to check, so every other operation passes through
	 * with no flex field work.
	 */
	@Override
	protected void validarOperacao(Ly_ficha_medica_alergia entidadeVelha, Ly_ficha_medica_alergia entidadeNova,OperacaoDAO operacao)
	{
		if (operacao.equals(OperacaoDAO.INSERCAO) || operacao.equals(OperacaoDAO.ALTERACAO))
		{
			validarFlexFieldsDaPessoa(entidadeNova);
		}
	}

	/**
	 * A null entity is a no-op. Each of the five fields is handled on its own: a null or empty
	 * value stays untouched, and any other value is replaced by what validarFlexField returns for
	 * this table and column. The caller's entity is therefore changed in place.
	 */
	private void validarFlexFieldsDaPessoa(Ly_ficha_medica_alergia fichaMedica) {
		if (fichaMedica == null) {
			return;
		}

		if (!Validacoes.ehNullOuVazio(fichaMedica.getFl_field_01())) {
			fichaMedica.setFl_field_01(servicoFlexFields.validarFlexField(
					"Ly_ficha_medica_alergia", "FL_FIELD_01", fichaMedica
							.getFl_field_01()));
		}
		if (!Validacoes.ehNullOuVazio(fichaMedica.getFl_field_02())) {
			fichaMedica.setFl_field_02(servicoFlexFields.validarFlexField(
					"Ly_ficha_medica_alergia", "FL_FIELD_02", fichaMedica
							.getFl_field_02()));
		}
		if (!Validacoes.ehNullOuVazio(fichaMedica.getFl_field_03())) {
			fichaMedica.setFl_field_03(servicoFlexFields.validarFlexField(
					"Ly_ficha_medica_alergia", "FL_FIELD_03", fichaMedica
							.getFl_field_03()));
		}
		if (!Validacoes.ehNullOuVazio(fichaMedica.getFl_field_04())) {
			fichaMedica.setFl_field_04(servicoFlexFields.validarFlexField(
					"Ly_ficha_medica_alergia", "FL_FIELD_04", fichaMedica
							.getFl_field_04()));
		}
		if (!Validacoes.ehNullOuVazio(fichaMedica.getFl_field_05())) {
			fichaMedica.setFl_field_05(servicoFlexFields.validarFlexField(
					"Ly_ficha_medica_alergia", "FL_FIELD_05", fichaMedica
							.getFl_field_05()));
		}
	}
	
	@Override
	public List<Ly_ficha_medica_alergia> listar(Long pessoa, Long ficha) {
		// Both keys are required and are checked before any SQL is built.
		Validacoes.validarCampoObrigatorio(pessoa, "Código da Pessoa");
		Validacoes.validarCampoObrigatorio(ficha, "Código da Ficha");
		// The first branch returns saved rows with their description from ly_alergia. The second
		// adds every catalog allergy not yet saved for this person and record, with null keys and
		// APRESENTA_ALERGIA '0'. Example: a catalog of 1, 2 and 3 with a saved row for 2 gives the
		// stored row for 2 plus placeholders for 1 and 3.
		String sql = " SELECT f.ALERGIA, F.PESSOA, F.FICHA, F.APRESENTA_ALERGIA, F.OBSERVACOES, F.FL_FIELD_01, "
				+ " F.FL_FIELD_02, F.FL_FIELD_03, F.FL_FIELD_04, F.FL_FIELD_05, d.DESCRICAO from Ly_ficha_medica_alergia f "
				+ "  inner join ly_alergia d on d.ALERGIA = f.ALERGIA where pessoa = :pessoa and ficha = :ficha "
				+ " union "
				+ "             SELECT d.ALERGIA, null as PESSOA, "
				+ "NULL AS FICHA, '0' AS APRESENTA_ALERGIA, "
				+ " NULL AS OBSERVACOES, NULL AS FL_FIELD_01,  "
				+ " NULL AS FL_FIELD_02, NULL AS FL_FIELD_03, "
				+ "NULL AS FL_FIELD_04, NULL AS FL_FIELD_05, "
				+ " d.DESCRICAO from Ly_ALERGIA d WHERE D.ALERGIA NOT IN (SELECT F.ALERGIA from Ly_ficha_medica_ALERGIA f "
				+ "  where pessoa = :pessoa and ficha = :ficha) ";

		// The same two named values feed both union branches, including the NOT IN subquery.
		DataMap params = new DataMap();
		params.put("pessoa", pessoa);
		params.put("ficha", ficha);

		// quero pegar a descrição da alergia na tabela pai
		return this.getRepositorio().buscarSQLDTO(sql, params,	Ly_ficha_medica_alergia.class);
	}
	
	@Override
	public List<Ly_ficha_medica_alergia> listarSimples(Long pessoa, Long ficha) {
		Validacoes.validarCampoObrigatorio(pessoa, "Código da Pessoa");
		Validacoes.validarCampoObrigatorio(ficha, "Código da Ficha");
		// Returns stored rows only, with no catalog placeholders, so every returned row really
		// exists in the table.
		String sql = " SELECT f.* from Ly_ficha_medica_alergia f "
				+ " where pessoa = :pessoa and ficha = :ficha ";

		DataMap params = new DataMap();
		params.put("pessoa", pessoa);
		params.put("ficha", ficha);

		return this.getRepositorio().buscarSQLDTO(sql, params,	Ly_ficha_medica_alergia.class);
	}
	
	@Override
	public boolean existeAlergia(Long alergia,Long pessoa, Long ficha)
	{
		Validacoes.validarCampoObrigatorio(alergia, "Alergia");
		Validacoes.validarCampoObrigatorio(pessoa, "Código da Pessoa");
		Validacoes.validarCampoObrigatorio(ficha, "Ficha Médica");

		// Matches on the full person, record and allergy key; the answer is whatever
		// existeRegistroSql reports for this query.
		String consulta = "SELECT 1 from Ly_ficha_medica_alergia where ficha = :ficha and pessoa = :pessoa and alergia = :alergia";
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("alergia", alergia);
		params.put("pessoa", pessoa);
		params.put("ficha", ficha);

		return getRepositorio().existeRegistroSql(consulta, params);
	}
    
}
