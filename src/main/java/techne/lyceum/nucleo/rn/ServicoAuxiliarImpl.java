/*
 * Lists and registers teaching assistants through a Repositorio that Spring injects. The listing
 * builds one SELECT over LY_AUXILIAR, LY_PESSOA and LY_DOCENTE. It adds a WHERE clause only when
 * at least one filter is non-null, and chooses the repository overload by whether QueryAttributes
 * were given. Registration copies a DataMap onto an Auxiliar model and inserts it.
 */
package techne.lyceum.nucleo.rn;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.nucleo.modelo.Auxiliar;
import techne.lyceum.util.ConversorMapEntidade;

/**
 * Serviço para as entidades Ly_auxiliar e Auxiliar.
 */
@Service( "servicoAuxiliar" )
public class ServicoAuxiliarImpl implements ServicoAuxiliar
{

   /**
    * Set by setRepositorio. Every method here dereferences it, so it must be wired before any
    * call.
    */
   private Repositorio repositorio;

   /**
    * Define um repositório do Techne para realizar operações de banco de dados.
    */
   @Autowired
   public void setRepositorio( Repositorio repositorio )
   {
      this.repositorio = repositorio;
   }

   @Override
   public List<DataMap> listarAuxiliares( String codAuxiliar, Long codPessoa, String nomeCompletoPessoaLike,
         Long codDocente, QueryAttributes queryAttributes )
   {
      // DISTINCT collapses the repeated rows that the LEFT JOIN to LY_DOCENTE produces when one
      // person has several docente rows. Persons with no docente row get a null num_func.
      final StringBuilder consulta = new StringBuilder( "SELECT DISTINCT a.AUXILIAR as auxiliar, p.PESSOA as pessoa, "
            + "p.NOME_COMPL as nome_compl, p.NOME_ABREV as nome_abrev, p.CPF as cpf, p.E_MAIL as e_mail, "
            + "d.NUM_FUNC as num_func FROM LY_AUXILIAR a " + "INNER JOIN LY_PESSOA p " + "ON p.PESSOA = a.PESSOA "
            + "LEFT JOIN LY_DOCENTE d " + "ON d.PESSOA = a.PESSOA " );

      final Map<String, Object> pars = new HashMap<String, Object>();

      // When all four filters are null, the query runs with no WHERE clause and no parameters. An
      // empty string counts as a given filter here, unlike in ServicoAuxiliarDAOImpl.
      if ( ( codAuxiliar == null ) && ( codPessoa == null ) && ( nomeCompletoPessoaLike == null )
            && ( codDocente == null ) ) {

         if ( queryAttributes == null ) {
            return repositorio.buscarSqlMap( consulta.toString() );
         }
         else {
            return repositorio.buscarSqlMap( consulta.toString(), null, queryAttributes );
         }
      }
      else {
         consulta.append( "WHERE 1 = 1 " ); // Só para poder colocar AND em
                                            // todas instruções.
      }

      if ( codAuxiliar != null ) {
         consulta.append( "AND " );
         consulta.append( "a.AUXILIAR = :codAuxiliar " );
         pars.put( "codAuxiliar", codAuxiliar );
      }

      if ( codPessoa != null ) {
         consulta.append( "AND " );
         consulta.append( "p.PESSOA = :codPessoa " );
         pars.put( "codPessoa", codPessoa );
      }

      if ( nomeCompletoPessoaLike != null ) {
         consulta.append( "AND " );
         consulta.append( "p.NOME_COMPL like :nomeCompletoPessoaLike " );
         // A non-null empty name becomes LIKE %%, which keeps every row with a non-null
         // NOME_COMPL.
         pars.put( "nomeCompletoPessoaLike", "%" + nomeCompletoPessoaLike + "%" );
      }

      if ( codDocente != null ) {
         consulta.append( "AND " );
         // codDocente is compared with LY_DOCENTE.NUM_FUNC, so only assistants whose person also
         // has a docente row can match.
         consulta.append( "d.NUM_FUNC = :codDocente " );
         pars.put( "codDocente", codDocente );
      }

      if ( queryAttributes == null ) {
         return repositorio.buscarSqlMap( consulta.toString(), pars );
      }
      else {
         return repositorio.buscarSqlMap( consulta.toString(), pars, queryAttributes );
      }
   }

   @Override
   public String cadastrarAssistenteEnsino( DataMap assistenteEnsinoMap )
   {
      final Auxiliar a = new Auxiliar();
      ConversorMapEntidade.mapParaEntidade( assistenteEnsinoMap, a );

      final Auxiliar novoAuxiliar = (Auxiliar)repositorio.inserir( a );

      // The code returned is read from the entity that inserir hands back, not from the local
      // object.
      return novoAuxiliar.getAuxiliar();
   }

}
