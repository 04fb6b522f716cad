/*
 * Declares the assistant service: a filtered listing that returns DataMap rows with optional
 * QueryAttributes, and a registration that returns the new assistant's code.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;

public interface ServicoAuxiliar
{
   public List<DataMap> listarAuxiliares( String codAuxiliar, Long codPessoa, String nomeCompletoPessoaLike,
         Long codDocente, QueryAttributes queryAttributes );

   public String cadastrarAssistenteEnsino( DataMap assistenteEnsinoMap );
}
