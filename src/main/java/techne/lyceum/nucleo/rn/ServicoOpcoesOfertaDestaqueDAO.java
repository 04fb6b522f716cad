package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_opcoes_oferta_destaque;

/**
 * Service for highlighted offer options. Rows are listed by ORDEM, and the implementation rejects
 * an ORDEM already in use.
 */
public interface ServicoOpcoesOfertaDestaqueDAO extends IServicoDAO<Ly_opcoes_oferta_destaque> {
	
	/**
	 * Essa função serve para listar os destaques com suas descrições
	 * @param quantidade Quantidade que se deseja retornar
	 * @return os destaques com suas descrições
	 */
	List<DataMap> listarOpcoesOfertaDestaque(Short quantidade);
	
	/**
	 * Essa função serve para alterar uma opção de oferta destaque
	 * @param velho Antiga opção de oferta destaque
	 * @param novo DTO com informações da nova opção de oferta destaque
	 */
	void alterarOpcoesOfertaDestaque(Ly_opcoes_oferta_destaque velho, Ly_opcoes_oferta_destaque novo);
}
