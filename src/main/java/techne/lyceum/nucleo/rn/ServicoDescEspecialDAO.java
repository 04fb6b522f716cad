package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_desc_especial;

/**
 * Serviço da entidade Ly Desconto Especial
 */
public interface ServicoDescEspecialDAO extends IServicoDAO<Ly_desc_especial> {
	/**
	 * Retorna lista de Descontos Especiais cadastrados, a lista pode ser filtrada de acordo com paramêtros passados
	 * @param curso Código do curso
	 * @param turno Código do turno
	 * @param curriculo Codigo do Curriculo
	 * @param unidade Código da Unidade Física
	 * @param concurso Códigio do Plano de Pagamento
	 * @return Lista de desconto filtrada de acordo com parâmetros 
	 */
	List<Ly_desc_especial> listar(String curso, String turno, String curriculo, String unidade, String concurso);
	
	/**
	 * Insere um desconto na mão
	 * @param entidadeNova Desconto a ser inserido
	 * @return Desconto inserido
	 */
	Ly_desc_especial incluirNaMao(Ly_desc_especial entidadeNova);
	
}
