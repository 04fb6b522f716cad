/*
 * Declares data access for a person's language records: listing by numeric or text person code,
 * and fetching one by person, language and level type.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_pessoa_idioma;

public interface ServicoPessoaIdiomaDAO extends IServicoDAO<Ly_pessoa_idioma> {
	 List<Ly_pessoa_idioma> listarIdiomasPessoa(Long idPessoa);
	 public List<Ly_pessoa_idioma> buscarIdiomasPessoa(String idPessoa);
	 public Ly_pessoa_idioma obterIdiomasPessoa(Long idPessoa,String idioma, String tipoNivel);
}
