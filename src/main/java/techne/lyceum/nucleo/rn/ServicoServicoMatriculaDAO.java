package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.control.description.QueryAttributes;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_servico_matricula;

/**
 * Metodo responsavel por sobreescrever os comportamentos padroes do servico MATRICULA.
 */
public interface ServicoServicoMatriculaDAO extends IServicoDAO<Ly_servico_matricula>
{
	/**
	 * Metodo responsavel por retornar uma consulta do servico de matricula de acordo com seus parametros.
	 * 
	 * @param servico
	 * @param unidFisica
	 * @param ano
	 * @param periodo
	 * @param planoPag
	 * @param grupoEncargo
	 * @param grupoDesconto
	 * @param queryAttributes
	 * @return List<Ly_servico_matricula>
	 */
	public List<Ly_servico_matricula> listar(String servico,
			String unidFisica,
			String ano,
			String periodo,
			String planoPag,
			String grupoEncargo,
			String grupoDesconto,
			QueryAttributes queryAttributes);

	/**
	 * Looks up the row for one year, period and course. Unlike the String filters of listar, ano
	 * and periodo are typed Short and Byte here.
	 */
	Ly_servico_matricula obterServicoMatricula(Short ano, Byte periodo, String curso);
}
