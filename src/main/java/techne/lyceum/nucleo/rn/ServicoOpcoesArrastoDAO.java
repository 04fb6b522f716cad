package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_opcoes_arrasto;

public interface ServicoOpcoesArrastoDAO extends IServicoDAO<Ly_opcoes_arrasto> {

	/**
	 * Lists general arrasto option data for boletos, filtered by faculty, option and course.
	 */
	public List<Ly_opcoes_arrasto> listarDadosGeraisArrastoBoleto(String faculdade, String opcao, String curso);
}
