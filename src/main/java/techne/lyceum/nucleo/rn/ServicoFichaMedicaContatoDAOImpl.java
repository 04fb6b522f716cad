/*
 * Spring service for the contact rows of a medical record. Insert and update pass each filled flex
 * field of the new row through ServicoFlexFields and store the returned value; removal is left
 * untouched. listar returns every stored contact for one person and record number, and the record
 * service calls it before deleting a record's contacts.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.rn.dao.ServicoFichaMedicaContatoDAOBase;
import techne.lyceum.nucleo.tabela.Ly_ficha_medica_contato;
import techne.lyceum.util.Validacoes;

@Service("ServicoFichaMedicaContatoDAO")
public class ServicoFichaMedicaContatoDAOImpl extends ServicoFichaMedicaContatoDAOBase implements ServicoFichaMedicaContatoDAO
{
	@Autowired
	private ServicoFlexFields servicoFlexFields;
	
	/**
	 * Only insert and update have a new entity to check; other operations pass through unchanged.
	 */
	@Override
	protected void validarOperacao(Ly_ficha_medica_contato entidadeVelha, Ly_ficha_medica_contato entidadeNova,OperacaoDAO operacao)
	{
		if (operacao.equals(OperacaoDAO.INSERCAO) || operacao.equals(OperacaoDAO.ALTERACAO))
		{
			validarFlexFieldsDaPessoa(entidadeNova);
		}
	}

	/**
	 * A null entity is ignored. Null or empty fields stay as they are; any other value is replaced
	 * by what validarFlexField returns for this table and column.
	 */
	private void validarFlexFieldsDaPessoa(Ly_ficha_medica_contato fichaMedica) {
		if (fichaMedica == null) {
			return;
		}

		if (!Validacoes.ehNullOuVazio(fichaMedica.getFl_field_01())) {
			fichaMedica.setFl_field_01(servicoFlexFields.validarFlexField(
					"Ly_ficha_medica_contato", "FL_FIELD_01", fichaMedica
							.getFl_field_01()));
		}
		if (!Validacoes.ehNullOuVazio(fichaMedica.getFl_field_02())) {
			fichaMedica.setFl_field_02(servicoFlexFields.validarFlexField(
					"Ly_ficha_medica_contato", "FL_FIELD_02", fichaMedica
							.getFl_field_02()));
		}
		if (!Validacoes.ehNullOuVazio(fichaMedica.getFl_field_03())) {
			fichaMedica.setFl_field_03(servicoFlexFields.validarFlexField(
					"Ly_ficha_medica_contato", "FL_FIELD_03", fichaMedica
							.getFl_field_03()));
		}
		if (!Validacoes.ehNullOuVazio(fichaMedica.getFl_field_04())) {
			fichaMedica.setFl_field_04(servicoFlexFields.validarFlexField(
					"Ly_ficha_medica_contato", "FL_FIELD_04", fichaMedica
							.getFl_field_04()));
		}
		if (!Validacoes.ehNullOuVazio(fichaMedica.getFl_field_05())) {
			fichaMedica.setFl_field_05(servicoFlexFields.validarFlexField(
					"Ly_ficha_medica_contato", "FL_FIELD_05", fichaMedica
							.getFl_field_05()));
		}
	}

	@Override
	public List<Ly_ficha_medica_contato> listar(Long pessoa, Long ficha) {
		// Both keys are required before the query is built.
		Validacoes.validarCampoObrigatorio(pessoa, "Código da Pessoa");
		Validacoes.validarCampoObrigatorio(ficha, "Código da Ficha");
		
		// Only stored rows come back; unlike the allergy listing, there is no catalog join here.
		StringBuilder sql = new StringBuilder();
		sql.append(" SELECT * from Ly_ficha_medica_contato ");
		sql.append(" where pessoa = :pessoa and ficha = :ficha ");
		
		DataMap params = new DataMap();
		params.put("pessoa", pessoa);
		params.put("ficha", ficha);
		
		return this.getRepositorio().buscarSQLDTO(sql.toString(), params, Ly_ficha_medica_contato.class);
	}
	
    
}
