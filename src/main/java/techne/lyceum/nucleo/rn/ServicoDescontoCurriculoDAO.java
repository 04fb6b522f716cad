package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_desconto_curriculo;

/**
 * Serviço da entidade Ly desconto Curriculo.
 */
public interface ServicoDescontoCurriculoDAO extends IServicoDAO<Ly_desconto_curriculo> {
	
	/**
	 * Obtem lista de descontos curriculo cadastrados no banco
	 * A lista pode ser da acordo com parametros passados
	 * 
	 * @param ano Ano de cadastro
	 * @param periodo Período do registro
	 * @param curso Código do Curso
	 * @param turno Código do Turno
	 * @param curriculo Código do Curriculo 
	 * @param unidadefis Código da Unidade Física
	 * @param concurso Código do Plano de Pagamento
	 */
	List<Ly_desconto_curriculo> listarDescontosCurriculo(Short ano,Byte periodo,String curso, String turno, String curriculo, String unidadefis, String concurso);
}
