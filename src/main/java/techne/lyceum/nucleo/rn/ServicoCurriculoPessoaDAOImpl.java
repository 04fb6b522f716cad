/*
 * Reads and prepares a person's curriculum records stored in LY_CURRICULO_PESSOA. On insertion
 * without a key, the validation hook numbers the record within its person. Each query method
 * checks its required argument, runs native SQL through the inherited repository and maps the rows
 * onto Ly_curriculo_pessoa. Most queries LEFT JOIN lookup tables, so each record also carries
 * readable descriptions of its grande área, course type, titulação and institution, with nulls
 * where no lookup row matches.
 */
package techne.lyceum.nucleo.rn;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.rn.dao.ServicoCurriculoPessoaDAOBase;
import techne.lyceum.nucleo.tabela.Ly_curriculo_pessoa;
import techne.lyceum.util.Validacoes;

/**
 * Lógica personalizada para a entidade de negócio <code>Ly_curriculo_pessoa</code>.
 */
@Service("servicoCurriculoPessoaDAO")
public class ServicoCurriculoPessoaDAOImpl extends ServicoCurriculoPessoaDAOBase implements ServicoCurriculoPessoaDAO {

   /**
    * Acts only on an insertion whose key is null or empty; other operations, and inserts that
    * already carry a key, are left as they are. The key is the highest existing CHAVE of the same
    * person plus one, so numbering restarts for each person.
    */
   @Override
   protected void validarOperacao(Ly_curriculo_pessoa entidadeVelha, Ly_curriculo_pessoa entidadeNova, OperacaoDAO operacao) {
      if (operacao == OperacaoDAO.INSERCAO && Validacoes.ehNullOuVazio(entidadeNova.getChave())) {
         // Example: a person with keys 1, 2 and 5 gets 6. A person with no rows makes MAX null,
         // and ISNULL turns that into 1.
         String query = "SELECT ISNULL(MAX(CHAVE)+1,1) V FROM LY_CURRICULO_PESSOA WHERE PESSOA = :pessoa";
         Map<String, Object> params = new HashMap<>();
         params.put("pessoa", entidadeNova.getPessoa());
         DataMap novaChave = getRepositorio().buscaResultadoUnicoSql(query, params);
         // The result column V is read as a short; if the repository returns no row, the key is
         // set to null.
         entidadeNova.setChave(novaChave == null ? null : novaChave.getShort("V"));
      }
   }

   @Override
   public List<Ly_curriculo_pessoa> listarCurriculosPessoa(Long idPessoa) {
      // Rejects a missing person id before any SQL runs.
      Validacoes.validarCampoObrigatorio(idPessoa, "Código da Pessoa");

      // The TAB filter sits in the ON clause rather than in WHERE, so records whose GRANDE_AREA
      // has no matching item are still returned, with DESCR_GRANDE_AREA null. No ORDER BY is
      // given, so row order is whatever the database returns.
      String sql = " SELECT cp.*, it.DESCR AS DESCR_GRANDE_AREA,  " +
            "tc.DESCRICAO AS DESCR_TIPO_CURSO, t.DESCRICAO AS DESCR_TITULACAO,  " +
            "i.NOME_COMP AS DESCR_OUTRA_FACULDADE  " +
            "FROM LY_CURRICULO_PESSOA cp  " +
            "LEFT JOIN ITEMTABELA it ON cp.GRANDE_AREA = it.ITEM AND it.TAB = :tab  " +
            "LEFT JOIN LY_TIPO_CURSO tc ON cp.TIPO = tc.TIPO  " +
            "LEFT JOIN LY_TITULACAO t ON cp.TITULACAO = t.TITULACAO  " +
            "LEFT JOIN LY_INSTITUICAO i ON cp.OUTRA_FACULDADE = i.OUTRA_FACULDADE  " +
            "WHERE cp.PESSOA = :idPessoa ";

      Map<String, Object> params = new HashMap<>();
      // Selects the ITEMTABELA group that holds the grande área items; it is bound as a parameter,
      // like the person id.
      params.put("tab", "Grande Área");
      params.put("idPessoa", idPessoa);

      return getRepositorio().buscarSQLDTO(sql, params, Ly_curriculo_pessoa.class);

   }

   /**
    * Looks up the person's record of type "Graduação". DTINI DESC puts the latest start date first.
    */
   @Override
   public Ly_curriculo_pessoa obterCurriculoPessoaGraduacao(Long idPessoa) {
      Validacoes.validarCampoObrigatorio(idPessoa, "Código da Pessoa");

      String sql = " SELECT cp.*, it.DESCR AS DESCR_GRANDE_AREA,  " +
            "tc.DESCRICAO AS DESCR_TIPO_CURSO, t.DESCRICAO AS DESCR_TITULACAO,  " +
            "i.NOME_COMP AS DESCR_OUTRA_FACULDADE  " +
            "FROM LY_CURRICULO_PESSOA cp  " +
            "LEFT JOIN ITEMTABELA it ON cp.GRANDE_AREA = it.ITEM AND it.TAB = :tab  " +
            "LEFT JOIN LY_TIPO_CURSO tc ON cp.TIPO = tc.TIPO  " +
            "LEFT JOIN LY_TITULACAO t ON cp.TITULACAO = t.TITULACAO  " +
            "LEFT JOIN LY_INSTITUICAO i ON cp.OUTRA_FACULDADE = i.OUTRA_FACULDADE  " +
            "WHERE cp.TIPO = :tipo " +
            "   AND cp.PESSOA = :idPessoa " +
            " ORDER BY cp.DTINI DESC ";

      Map<String, Object> params = new HashMap<>();
      params.put("tab", "Grande Área");
      // Filters on this literal course type, so rows whose TIPO is spelled differently are not
      // found.
      params.put("tipo", "Graduação");
      params.put("idPessoa", idPessoa);

      return getRepositorio().buscarResultadoUnicoSQLDTO(sql, params, Ly_curriculo_pessoa.class);
   }

   @Override
   public Ly_curriculo_pessoa obterCurriculoPessoaPosGraduacao(Long idPessoa) {
      // Runs the same query as the graduation lookup; only the TIPO value bound below differs.
      Validacoes.validarCampoObrigatorio(idPessoa, "Código da Pessoa");

      String sql = " SELECT cp.*, it.DESCR AS DESCR_GRANDE_AREA,  " +
            "tc.DESCRICAO AS DESCR_TIPO_CURSO, t.DESCRICAO AS DESCR_TITULACAO,  " +
            "i.NOME_COMP AS DESCR_OUTRA_FACULDADE  " +
            "FROM LY_CURRICULO_PESSOA cp  " +
            "LEFT JOIN ITEMTABELA it ON cp.GRANDE_AREA = it.ITEM AND it.TAB = :tab  " +
            "LEFT JOIN LY_TIPO_CURSO tc ON cp.TIPO = tc.TIPO  " +
            "LEFT JOIN LY_TITULACAO t ON cp.TITULACAO = t.TITULACAO  " +
            "LEFT JOIN LY_INSTITUICAO i ON cp.OUTRA_FACULDADE = i.OUTRA_FACULDADE  " +
            "WHERE cp.TIPO = :tipo " +
            "   AND cp.PESSOA = :idPessoa " +
            " ORDER BY cp.DTINI DESC ";

      Map<String, Object> params = new HashMap<>();
      params.put("tab", "Grande Área");
      params.put("tipo", "Pós Graduação");
      params.put("idPessoa", idPessoa);

      return getRepositorio().buscarResultadoUnicoSQLDTO(sql, params, Ly_curriculo_pessoa.class);
   }

   @Override
   public List<Ly_curriculo_pessoa> listarFormacaoAcademica(String idPessoa) {
      // Takes the person id as a String, unlike the lookups above, which take a Long.
      Validacoes.validarCampoObrigatorio(idPessoa, "Código da Pessoa");

      // Lists columns explicitly instead of cp.*, so only these fields are filled on the returned
      // records. ENTREGOU_DOC comes back as 'N' when stored as null, and a second ITEMTABELA join
      // adds the área de conhecimento description.
      String sql = " SELECT cp.PESSOA, " +
            " cp.CHAVE, " +
            " cp.TIPO, " +
            " cp.DTINI, " +
            " cp.DTFIM, " +
            " cp.GRANDE_AREA, " +
            " cp.AREA, " +
            " cp.TITULACAO, " +
            " cp.OUTRA_FACULDADE, " +
            " ISNULL(cp.ENTREGOU_DOC, 'N') AS ENTREGOU_DOC, " +
            " cp.TITULO_PROJETO, " +
            "it.DESCR AS DESCR_GRANDE_AREA,  " +
            "tc.DESCRICAO AS DESCR_TIPO_CURSO, t.DESCRICAO AS DESCR_TITULACAO,  " +
            "i.NOME_COMP AS DESCR_OUTRA_FACULDADE,  " +
            "it2.DESCR AS DESCR_AREA_CONHECIMENTO  " +
            "FROM LY_CURRICULO_PESSOA cp  " +
            "LEFT JOIN ITEMTABELA it ON cp.GRANDE_AREA = it.ITEM AND it.TAB = :tab  " +
            "LEFT JOIN ITEMTABELA it2 ON cp.AREA = it2.ITEM AND it2.TAB = :tab2 " +
            "LEFT JOIN LY_TIPO_CURSO tc ON cp.TIPO = tc.TIPO  " +
            "LEFT JOIN LY_TITULACAO t ON cp.TITULACAO = t.TITULACAO  " +
            "LEFT JOIN LY_INSTITUICAO i ON cp.OUTRA_FACULDADE = i.OUTRA_FACULDADE  " +
            "WHERE cp.PESSOA = :idPessoa ";

      Map<String, Object> params = new HashMap<>();
      params.put("tab", "Grande Área");
      // The two TAB values keep the two ITEMTABELA joins on separate item groups, so GRANDE_AREA
      // and AREA are each looked up in their own group.
      params.put("tab2", "INEPAreaConhecimento");
      params.put("idPessoa", idPessoa);
      return getRepositorio().buscarSQLDTO(sql, params, Ly_curriculo_pessoa.class);
   }

   @Override
   public Ly_curriculo_pessoa obterCurriculoPessoa(String chave) {
      Validacoes.validarCampoObrigatorio(chave, "Código da chave");

      // Plain select with no joins: the description fields that the other queries fill stay empty
      // on the returned record.
      String sql = " SELECT *  " +
            "FROM LY_CURRICULO_PESSOA   " +
            "WHERE CHAVE = :chave ";

      Map<String, Object> params = new HashMap<>();
      params.put("chave", chave);

      return getRepositorio().buscarResultadoUnicoSQLDTO(sql, params, Ly_curriculo_pessoa.class);
   }


}
