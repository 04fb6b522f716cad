package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_desconto_plano_pgto;

/**
 * Serviço da entidade Ly Desconto Plano Pagamento
 */
public interface ServicoDescontoPlanoPgtoDAO extends IServicoDAO<Ly_desconto_plano_pgto> {
	
	/**
	 * Obtem lista de descontos plano cadastrados no banco
	 * A lista pode ser da acordo com parametros passados
	 * 
	 * @param curso Código do Curso
	 * @param turno Código do Turno
	 * @param curriculo Código do Curriculo 
	 * @param unidadefis Código da Unidade Física
	 * @param concurso Codigo do Plano
	 */
	List<Ly_desconto_plano_pgto> listarDescontosPlanoPgto(String curso, String turno, String curriculo, String unidadefis, String concurso);
	
	/**
	 * Insere um desconto manualmente
	 * @param entidadeNova Objeto
	 * @return Retorna Objeto inserido
	 * */
	Ly_desconto_plano_pgto inserirNaMao (Ly_desconto_plano_pgto entidadeNova);
}
