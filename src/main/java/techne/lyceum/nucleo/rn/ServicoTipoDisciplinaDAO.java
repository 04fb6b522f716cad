package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.control.description.QueryAttributes;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_tipo_disciplina;

/**
 * Contrato de serviço de controle de tipo de disciplina do sistema.
 */
public interface ServicoTipoDisciplinaDAO extends IServicoDAO<Ly_tipo_disciplina> {
	
	/**
	 * Retorna a listagem dos tipos de disciplina do sistema.
	 * 
	 * @param queryAttributes: contendo informacoes provenientes das por atributos de paginacao.
	 * 
	 * @return List<Ly_tipo_disciplina>.
	 * */
	List<Ly_tipo_disciplina> listar ( QueryAttributes queryAttributes );
	
	/**
	 * Retorna o tipo de disciplina filtrando pelo tipo.
	 * 
	 * @param tipo: o tipo da disciplina
	 * 
	 * @return List<Ly_tipo_disciplina>.
	 * */
	public List<Ly_tipo_disciplina> listarTipo(String tipo);

	/**
	 * Retorna um tipo de disciplina, conforme filtragem efetuada.
	 * 
	 * @param tipo: o tipo da disciplina
	 * 
	 * @return Ly_tipo_disciplina.
	 * */
	public Ly_tipo_disciplina obterTipoUnico(String tipo);
	
	/**
	 * Retorna um tipo especifico, conforme o argumento.
	 * @param tipo: o tipo de disciplina(PK).
	 * 
	 * @return Ly_tipo_disciplina 
	 * */
	public Ly_tipo_disciplina obterTipoDisciplina(String tipo);

	/**
	 * Retorna um tipo de disciplina correspondente a uma disciplina específica do sistema.
	 * 
	 * @param disciplina
	 * 
	 * @return Ly_tipo_disciplina
	 * */
	Ly_tipo_disciplina obterDisciplinaTipo(String disciplina);

}
