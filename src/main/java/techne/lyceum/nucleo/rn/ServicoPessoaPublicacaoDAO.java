/*
 * Declares data access for a person's publication records: listing them and fetching one, both by
 * person code.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_pessoa_publicacao;

public interface ServicoPessoaPublicacaoDAO extends IServicoDAO<Ly_pessoa_publicacao> {
	 List<Ly_pessoa_publicacao> listarPublicacoesPessoa(Long idPessoa);
	 public Ly_pessoa_publicacao obterPublicacaoPessoa(Long idPessoa);
}
