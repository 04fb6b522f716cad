/*
 * Implements the assistant lookups as native SQL run through the inherited getRepositorio(). Each
 * method binds its arguments in a named-parameter DataMap. The list methods return DataMap rows,
 * while the single lookup maps LY_AUXILIAR columns onto a Ly_auxiliar entity. The validation hook
 * is empty, so inserts, updates and removals gain no extra checks from this class.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.rn.dao.ServicoAuxiliarDAOBase;
import techne.lyceum.nucleo.tabela.Ly_auxiliar;
import techne.lyceum.util.Validacoes;

/**
 * Este tipo de serviço deve ser utilizado somente quando houver a necessidade
 * de utilizar consultas avançadas. Ou seja, consultas que não podem ser
 * satisfeitas apenas por Query Attributes e Descriptions. Caso este não seja o
 * caso, utilizar a classe ServicoAuxiliar.
 */
@Service( "ServicoAuxiliarDAO" )
public class ServicoAuxiliarDAOImpl extends ServicoAuxiliarDAOBase implements ServicoAuxiliarDAO
{

   @Override
   protected void validarOperacao( Ly_auxiliar entidadeVelha, Ly_auxiliar entidadeNova, OperacaoDAO operacao )
   {
   }

   @Override
   public List<DataMap> listarAssistenteTurma( String turma, String disciplina, Short ano, Byte periodo )
   {

      // The LEFT JOIN keeps assistants that have no LY_CONTA_DEP_BENEFICIO row, and their bank
      // columns come back null. A person with two such rows yields two lines for the same
      // assignment.
      String sql = "  SELECT AT.AUXILIAR, P.NOME_COMPL, A.PESSOA PESSOAAUX, AT.FUNCAO, AT.ALUNO, "
            + "                    AT.MONITORIA_PAGA, AT.DISCIPLINA, AT.TURMA, AT.ANO, AT.SEMESTRE,   "
            + "                       C.BANCO, C.AGENCIA, C.CONTA_BANCO, C.TITULAR, C.OBS "
            + "                    FROM LY_AUXTURMA AT "
            + "                    JOIN LY_AUXILIAR A ON AT.AUXILIAR = A.AUXILIAR "
            + "                    JOIN LY_PESSOA P  ON A.PESSOA = P.PESSOA "
            + "                    LEFT JOIN LY_CONTA_DEP_BENEFICIO C ON A.PESSOA = C.PESSOA "
            + "                    WHERE AT.TURMA =:turma "
            + "                    AND AT.DISCIPLINA =:disciplina "
            + "                    AND AT.ANO =:ano "
            + "                    AND AT.SEMESTRE =:periodo "
            + "                ORDER BY AT.TURMA,AT.DISCIPLINA,AT.ANO,AT.SEMESTRE ";

      // All four filters are always bound, so a null argument still becomes an equality test
      // instead of being dropped.
      DataMap param = new DataMap();
      param.put( "turma", turma );
      param.put( "disciplina", disciplina );
      param.put( "ano", ano );
      param.put( "periodo", periodo );

      return getRepositorio().buscarSqlMap( sql, param );
   }

   @Override
   public List<DataMap> listarAssistente( String auxiliar, String nome )
   {
      // WHERE 1 = 1 lets each optional filter below be appended with a leading AND. When both
      // filters are null or empty, every assistant is listed.
      String sql = " SELECT a.AUXILIAR, p.NOME_COMPL, a.PESSOA PESSOAAUX "
            + "                        FROM LY_AUXILIAR a"
            + "                        JOIN LY_PESSOA p on a.PESSOA = p.PESSOA	"
            + "                        WHERE 1 = 1 ";

      DataMap param = new DataMap();

      if ( !Validacoes.ehNullOuVazio( auxiliar ) ) {
         sql += " AND a.AUXILIAR =:auxiliar ";
         param.put( "auxiliar", auxiliar );
      }

      if ( !Validacoes.ehNullOuVazio( nome ) ) {
         sql += " AND p.NOME_COMPL LIKE :nome ";
         // The wildcards give a contains match: nome SILVA becomes %SILVA%. A % or _ typed by the
         // user also acts as a LIKE wildcard.
         param.put( "nome", "%" + nome + "%" );
      }
      sql += " ORDER BY p.NOME_COMPL ";

      return getRepositorio().buscarSqlMap( sql, param );
   }

   @Override
   public List<DataMap> listarAlunoAssistente( String auxiliar )
   {
      // Student and assistant are linked through the shared PESSOA, so a person with several
      // LY_ALUNO records lists each of them, ordered by student code.
      String sql = "SELECT a.ALUNO, a.NOME_COMPL FROM LY_ALUNO a "
            + "INNER JOIN LY_AUXILIAR AUX ON AUX.PESSOA = A.PESSOA "
            + " WHERE AUX.AUXILIAR =:auxiliar ORDER BY A.ALUNO ";

      DataMap param = new DataMap();
      param.put( "auxiliar", auxiliar );

      return getRepositorio().buscarSqlMap( sql, param );
   }

   @Override
   public Ly_auxiliar obterPessoaAuxiliar( String auxiliar )
   {
      String sql = " SELECT * FROM LY_AUXILIAR WHERE AUXILIAR = :auxiliar ";

      DataMap param = new DataMap();
      param.put( "auxiliar", auxiliar );

      // The cast narrows the repository's unique-result DTO call to Ly_auxiliar.
      return (Ly_auxiliar)getRepositorio().buscarResultadoUnicoSQLDTO( sql, param, Ly_auxiliar.class );

   }

}
