/*
 * Spring service that keeps and queries bank-slip option rows (LY_OPCOES_BOLETO). On insert it
 * takes a new key from the Get_numero procedure, and on insert or update it validates the row. The
 * listing methods build SQL one filter at a time, adding a clause and its parameter only for
 * arguments that pass Validacoes.ehNullOuVazio. Each get...Search method calls its matching listar
 * method and returns a row only when exactly one matches. The obter methods bind every argument
 * with no such filtering.
 */
package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.LyceumException;
import techne.lyceum.data.storedprocedures.Get_numero;
import techne.lyceum.nucleo.rn.dao.ServicoOpcoesBoletoDAOBase;
import techne.lyceum.nucleo.tabela.Ly_opcoes_boleto;
import techne.lyceum.util.Validacoes;

@Service("servicoOpcoesBoletoDAO")
public class ServicoOpcoesBoletoDAOImpl extends ServicoOpcoesBoletoDAOBase implements ServicoOpcoesBoletoDAO {

   /**
    * Runs for every operation, but acts only on insert. Whatever key the caller set is replaced
    * with the next number of type "Chave" from Get_numero. Update and removal keep the existing
    * key.
    */
   @Override
   protected void preOperacao(Ly_opcoes_boleto entidadeVelha, Ly_opcoes_boleto entidadeNova, OperacaoDAO operacao) {

      if (operacao.equals(OperacaoDAO.INSERCAO)) {

         Get_numero.Params pars = new Get_numero.Params();
         pars.setP_tipo("Chave");
         pars.setP_base("0");
         Get_numero.execute(getRepositorio(), pars);
         // The procedure returns the number through the output parameter p_lastnum of the same
         // Params object, so it is read back here after execute.
         BigDecimal id = pars.getP_lastnum();
         // intValue drops any fractional part of the returned BigDecimal.
         entidadeNova.setChave(id.intValue());
      }
   }

   @Override
   protected void validarOperacao(Ly_opcoes_boleto entidadeVelha, Ly_opcoes_boleto entidadeNova, OperacaoDAO operacao) {

      if (operacao.equals(OperacaoDAO.INSERCAO) || operacao.equals(OperacaoDAO.ALTERACAO)) {

         // The one-bank rule applies only when banco_servico is "S", in any case. "s" counts,
         // while null or any other value skips the query.
         if (entidadeNova.getBanco_servico() != null && "S".equalsIgnoreCase(entidadeNova.getBanco_servico())) {

            // The :chave condition keeps an update from clashing with its own row. If the key is
            // null, any row flagged 'S' counts as a conflict.
            String sql = "select 1 from Ly_opcoes_boleto where banco_servico = 'S' and (:chave is null or chave <> :chave)";

            DataMap params = new DataMap();
            params.put("chave", entidadeNova.getChave());

            if (getRepositorio().existeRegistroSql(sql, params)) {
               throw new LyceumException("Já existe um banco definido para ser usado nos boletos de serviços.");
            }
         }

         // Aceite may be null. Otherwise it must be A or N, case-insensitive, so "a" passes and
         // "S" is rejected.
         if (entidadeNova.getAceite() != null && !entidadeNova.getAceite().equalsIgnoreCase("A") && !entidadeNova.getAceite().equalsIgnoreCase("N")) {
            throw new LyceumException("Valor inválido para o campo Aceite. Somente é permitido valores : A ou N.");
         }

      }
   }

   @Override
   public List<Ly_opcoes_boleto> listarOpcoesBoleto(String banco, String agencia, String conta, String carteira){
      // WHERE 1=1 lets every optional filter start with AND. With all four arguments empty, every
      // row is returned.
      StringBuilder sql = new StringBuilder("SELECT * FROM LY_OPCOES_BOLETO WHERE 1=1 ");

      DataMap param = new DataMap();
      if(!Validacoes.ehNullOuVazio(banco)){
         sql.append("AND BANCO = :banco ");
         param.put("banco", banco);
      }
      if(!Validacoes.ehNullOuVazio(agencia)){
         sql.append("AND AGENCIA = :agencia ");
         param.put("agencia", agencia);
      }
      if(!Validacoes.ehNullOuVazio(conta)){
         sql.append("AND CONTA_BANCO = :conta ");
         param.put("conta", conta);
      }
      if(!Validacoes.ehNullOuVazio(carteira)){
         sql.append("AND CARTEIRA = :carteira ");
         param.put("carteira", carteira);
      }

      return this.getRepositorio().buscarSQLDTO(sql.toString(), param, Ly_opcoes_boleto.class);
   }

    @Override
    public List<DataMap> listarBancosBoleto(String banco, String nomeBanco) {
        // banco_nome joins the code and the name, so bank 1 named "Sul" gives "1 - Sul".
        String sql = " SELECT DISTINCT b.BANCO, b.NOME, convert(varchar,b.BANCO)+' - '+b.NOME AS banco_nome FROM BANCOS b "
                + "           JOIN LY_OPCOES_BOLETO  ob ON b.BANCO = ob.BANCO         "
                + "         WHERE 1=1                                              ";
        DataMap params = new DataMap();

        // The bank code is an exact match, while the name is a substring match.
        if (!Validacoes.ehNullOuVazio(banco)) {
            sql += " AND b.BANCO = :banco ";
            params.put("banco", banco);
        }
        if (!Validacoes.ehNullOuVazio(nomeBanco)) {
            sql += " AND b.NOME LIKE :nomeBanco ";
            // The term is wrapped in %, so "Sul" becomes "%Sul%" and matches any name containing
            // it.
            params.put("nomeBanco", "%" + nomeBanco + "%");
        }
        sql += " ORDER BY b.BANCO ";
        return this.getRepositorio().buscarSqlMap(sql, params);
    }
    
    @Override
    public List<DataMap> listarBancosBoletoSearch(String nomeBanco ) {
        return listarBancosBoleto(null, nomeBanco );
    }

    /**
     * Returns an empty DataMap when banco is empty and when zero or several banks match. A caller
     * cannot tell "not found" from "ambiguous".
     */
    @Override
    public DataMap getBancosBoletoSearch(String banco) {
         if (Validacoes.ehNullOuVazio(banco)) {
            return new DataMap();
        }
        List<DataMap> listaMap = this.listarBancosBoleto(banco, null);

        if (!Validacoes.ehNullOuVazio(listaMap) && listaMap.size() == 1) {
            return listaMap.get(0);

        }
        return new DataMap();
    }

    @Override
    public List<DataMap> listarAgenciaBoleto(String agencia, String nomeAgencia, Short banco) {
        // Without a bank this returns an empty list and never runs the query.
        List<DataMap> retorno = new ArrayList<>();
        if (!Validacoes.ehNullOuVazio(banco)) {
            // The join on both BANCO and AGENCIA keeps only branches that have a boleto option.
            String sql = "  SELECT DISTINCT a.AGENCIA, a.NOME, a.AGENCIA+' - '+a.NOME AS agencia_nome FROM AGENCIAS a "
                    + "   JOIN  LY_OPCOES_BOLETO ob ON a.BANCO = ob.BANCO  "
                    + "    AND a.AGENCIA = ob.AGENCIA                       "
                    + "     WHERE  1 = 1                                   ";

            DataMap params = new DataMap();
            if (!Validacoes.ehNullOuVazio(banco)) {
                sql += " AND a.BANCO  =:banco   ";
                params.put("banco", banco);
            }
            if (!Validacoes.ehNullOuVazio(agencia)) {
                sql += " AND a.AGENCIA LIKE :agencia ";
                // Unlike the bank code, the branch code is matched as a substring.
                params.put("agencia", "%" + agencia + "%");
            }
            if (!Validacoes.ehNullOuVazio(nomeAgencia)) {
                sql += " AND a.NOME LIKE :nomeAgencia ";
                params.put("nomeAgencia", "%" + nomeAgencia + "%");
            }
            sql += "  ORDER BY a.AGENCIA ";
            retorno = this.getRepositorio().buscarSqlMap(sql, params);
        }
        return retorno;
    }

    @Override
    public List<DataMap> listarAgenciasBoletoSearch( String nomeAgencia, Short banco) {
        return listarAgenciaBoleto(null,  nomeAgencia,  banco );
    }
    
     @Override
    public DataMap getAgenciasBoletoSearch( String agencia,Short banco) {
         if (Validacoes.ehNullOuVazio(agencia)) {
            return new DataMap();
        }
        List<DataMap> listaMap = this.listarAgenciaBoleto(agencia, null, banco);

        if (!Validacoes.ehNullOuVazio(listaMap) && listaMap.size() == 1) {
            return listaMap.get(0);

        }
        return new DataMap();
    }

    @Override
    public List<DataMap> listarContaBancariaBoleto(String contaBanco, String titular, Short banco, String agencia) {
        String sql = "  SELECT DISTINCT ob.CONTA_BANCO, cb.TITULAR, ob.CONTA_BANCO+' - '+cb.TITULAR AS conta_titular FROM LY_CONTA_BANCO cb "
                + "  JOIN LY_OPCOES_BOLETO ob ON cb.BANCO = ob.BANCO               "
                + "     AND cb.AGENCIA = ob.AGENCIA                                   "
                + "     AND cb.CONTA_BANCO = ob.CONTA_BANCO                          "
                + "     WHERE 1 = 1                                                 ";
        DataMap params = new DataMap();
        if (!Validacoes.ehNullOuVazio(banco)) {
            sql += " AND ob.BANCO = :banco ";
            params.put("banco", banco);
        }
        if (!Validacoes.ehNullOuVazio(agencia)) {
            sql += " AND ob.AGENCIA = :agencia ";
            params.put("agencia", agencia);
        }
        if (!Validacoes.ehNullOuVazio(contaBanco)) {
            sql += " AND ob.CONTA_BANCO LIKE :contaBanco ";
            params.put("contaBanco", "%" + contaBanco + "%");
        }
        if (!Validacoes.ehNullOuVazio(titular)) {
            sql += " AND cb.TITULAR LIKE :titular ";
            params.put("titular", "%" + titular + "%");
        }
        sql += " ORDER BY ob.CONTA_BANCO ";
        return this.getRepositorio().buscarSqlMap(sql, params);
    }

    @Override
    public List<DataMap> listarContasBoletoSearch(  String titular, String agencia, Short banco) {
        return listarContaBancariaBoleto(null, titular, banco, agencia );
    }

   
    @Override
    public DataMap getContaBoletoSearch(String contaBancaria, String agencia, Short banco) {
        // Bank and branch are both required. An empty contaBancaria is allowed, and then the
        // method returns the bank and branch's only account, if it has exactly one.
        if (Validacoes.ehNullOuVazio(agencia) || Validacoes.ehNullOuVazio(banco)) {
            return new DataMap();
        }

        List<DataMap> listaMap = this.listarContaBancariaBoleto(contaBancaria, null, banco, agencia);

        if (!Validacoes.ehNullOuVazio(listaMap) && listaMap.size() == 1) {
            return listaMap.get(0);

        }
        return new DataMap();
    }
    
    @Override
   public List<Ly_opcoes_boleto> obterDadosBoleto(Short banco, String agencia, String contaBanco) {
      String sql = "  SELECT * FROM LY_OPCOES_BOLETO   "
              + " WHERE BANCO = :banco             "
              + "  AND AGENCIA = :agencia          "
              + "  AND CONTA_BANCO = :contaBanco  ";
        DataMap params = new DataMap();
        params.put("banco", banco);
        params.put("agencia", agencia);
        params.put("contaBanco", contaBanco);
        
      return this.getRepositorio().buscarSQLDTO(sql, params, Ly_opcoes_boleto.class);
   }
   
    @Override 
   public List<DataMap> listarCarteirasBoleto(String banco, String agencia, String conta){
      // There is no DISTINCT, so a carteira returns once per matching row. With no filters, every
      // option row adds one entry.
      StringBuilder sql = new StringBuilder("SELECT CARTEIRA FROM LY_OPCOES_BOLETO WHERE 1=1 ");

      DataMap param = new DataMap();
      if(!Validacoes.ehNullOuVazio(banco)){
         sql.append("AND BANCO = :banco ");
         param.put("banco", banco);
      }
      if(!Validacoes.ehNullOuVazio(agencia)){
         sql.append("AND AGENCIA = :agencia ");
         param.put("agencia", agencia);
      }
      if(!Validacoes.ehNullOuVazio(conta)){
         sql.append("AND CONTA_BANCO = :conta ");
         param.put("conta", conta);
      }

      return this.getRepositorio().buscarSqlMap(sql.toString(), param);
   }
   
   @Override
   public Ly_opcoes_boleto obterOpcoesBoleto(String banco, String agencia, String conta, String carteira){
      String sql = " SELECT * "
              + " FROM LY_OPCOES_BOLETO "
              + " WHERE BANCO = :banco "
              + "   AND AGENCIA = :agencia "
              + "   AND CONTA_BANCO = :conta "
              + "   AND CARTEIRA = :carteira ";
                   
      DataMap param = new DataMap();
      param.put("banco", banco);
      param.put("agencia", agencia);
      param.put("conta", conta);
      param.put("carteira", carteira);
      
      return (Ly_opcoes_boleto) this.getRepositorio().buscarResultadoUnicoSQLDTO(sql, param, Ly_opcoes_boleto.class);
   }
   
     @Override
   public Ly_opcoes_boleto obterOpcoesBoleto(Long chave) {
      String sql = "select * from Ly_opcoes_boleto where chave = :chave";
      
      DataMap param = new DataMap();
      param.put("chave", chave);
      
      return (Ly_opcoes_boleto) this.getRepositorio().buscarResultadoUnicoSQLDTO(sql, param, Ly_opcoes_boleto.class);
   }
}
