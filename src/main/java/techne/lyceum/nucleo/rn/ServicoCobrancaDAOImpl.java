package techne.lyceum.nucleo.rn;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.rn.dao.ServicoCobrancaDAOBase;
import techne.lyceum.nucleo.tabela.Ly_cobranca;
import techne.lyceum.util.Validacoes;

/**
 * Implementação das operações básicas para a entidade
 * Ly_cobranca. É recomendada a utilização das operações
 * através da interface ServicoCobrancaDAO
 */
@Service("ServicoCobrancaDAO")
public class ServicoCobrancaDAOImpl extends ServicoCobrancaDAOBase implements ServicoCobrancaDAO {

    /**
     * Adds no validation of its own: every insert, change or removal of Ly_cobranca passes this
     * hook.
     */
    @Override
    protected void validarOperacao(Ly_cobranca entidadeVelha, Ly_cobranca entidadeNova, OperacaoDAO operacao) {

    }

    /**
     * Returns the first row for the code. When nothing matches it returns an empty Ly_cobranca,
     * not null, so callers must check its fields instead of testing for null.
     */
    @Override
    public Ly_cobranca obter(Long cobranca) {
        Map<String, Object> parametros = new HashMap<String, Object>();
        parametros.put("cobranca", cobranca);
        String sql = "select * from LY_COBRANCA where cobranca = :cobranca ";

        List<Ly_cobranca> dadosCobranca = getRepositorio().buscarSQLDTO(sql, parametros, Ly_cobranca.class);
        
        // Also covers a null list from the repository, which then falls through to the empty
        // entity.
        if (dadosCobranca != null && !dadosCobranca.isEmpty()){
            return dadosCobranca.get(0);            
        }
        return new Ly_cobranca();

    }

    /**
     * Each informed filter adds its own AND clause, so a row must match all of them. Ano or mes
     * alone is enough to run the search.
     */
    @Override
    public List<Ly_cobranca> listarCobrancas(String aluno, String resp, String numBoleto, String nossoNumero, String notaPromissoria, Short ano, Byte mes) {
        //Valida as entradas passadas. Ao menos um campo deve ser informado para que a pesquisa seja realizada. Inclusive ano e mês.
        if ((Validacoes.ehNullOuVazio(aluno)) && (Validacoes.ehNullOuVazio(resp)) 
                && (Validacoes.ehNullOuVazio(numBoleto)) && (Validacoes.ehNullOuVazio(nossoNumero))
                && (Validacoes.ehNullOuVazio(notaPromissoria))
                && (Validacoes.ehNullOuVazio(ano)) && (Validacoes.ehNullOuVazio(mes))){
            //Se não foi informado nada, nada será pesquisado.
            return new ArrayList<Ly_cobranca>();
        }
            
        Map<String, Object> parametros = new HashMap<String, Object>();
        // The inner joins drop any cobranca whose aluno or resp has no row in LY_ALUNO or
        // LY_RESP_FINAN. "1 = 1" lets every optional filter start with " and ".
        String sql = "select c.*, a.NOME_COMPL, r.TITULAR from LY_COBRANCA c " +
                     "inner join LY_ALUNO a on a.aluno = c.ALUNO " +
                     " inner join LY_RESP_FINAN r on r.RESP = c.RESP " +
                     " where 1 = 1 ";        
        
        //Se o aluno foi informado, filtra por ele.
        if (!Validacoes.ehNullOuVazio(aluno)) {
            parametros.put("aluno", aluno);            
            sql += " and c.aluno = :aluno ";
        }
        //Se o responsável financeiro foi informado, filtra por ele.
        if (!Validacoes.ehNullOuVazio(resp)) {
            parametros.put("resp", resp);            
            sql += " and c.resp = :resp ";
        }
        //Se o ano foi informado, filtra por ele.
        if (!Validacoes.ehNullOuVazio(ano)) {
            parametros.put("ano", ano);            
            sql += " and c.ano = :ano ";
        }  
        //Se o mes foi informado, filtra por ele.
        if (!Validacoes.ehNullOuVazio(mes)) {
            parametros.put("mes", mes);            
            sql += " and c.mes = :mes ";
        }      
        //O número do boleto foi informado, procura se existe um itenslanc com ele ligado a aquele boleto.
        //Se encontrou um item lançando ligado a ele, e este boleto existe, então aquela cobrança é a correta.
        if (!Validacoes.ehNullOuVazio(numBoleto)) {
            parametros.put("boleto", numBoleto);
            // EXISTS keeps each cobranca once, even when several of its item lancs point to the
            // same boleto; a plain join would repeat it.
            sql += " and exists (select 1 from LY_ITEM_LANC il" +             
                   " inner join LY_BOLETO b on b.BOLETO = il.BOLETO " +
                   " where il.COBRANCA = c.COBRANCA and b.boleto = :boleto ) " ;
        }        
        //O nosso número foi informado, procura se existe um itens lançado ligado a um boleto com este nosso número.
        //Se encontrou um item lançando ligado a ele, e este boleto existe, então aquela cobrança é a correta.
        if (!Validacoes.ehNullOuVazio(nossoNumero)) {
            parametros.put("nossoNumero", nossoNumero);            
            // Same EXISTS pattern, matched on the boleto's nosso_numero instead of its code.
            sql += " and exists (select 1 from LY_ITEM_LANC il" +
                   " inner join LY_BOLETO b on b.BOLETO = il.BOLETO " +
                   " where il.COBRANCA = c.COBRANCA and b.nosso_numero = :nossoNumero ) ";
        }
        //A nota promissória foi informada, procura a nota promissória em ligada a uma cobrança.
        if (!Validacoes.ehNullOuVazio(notaPromissoria)) {
            parametros.put("notaPromissoria", notaPromissoria);            
            // EXISTS returns each cobranca once, however many nota promissoria rows match it.
            sql += " and exists (select 1 from LY_NOTA_PROMISSORIA np " +            
                   " where np.COBRANCA = c.COBRANCA and np.NOTA_PROMISSORIA  = :notaPromissoria ) ";
        }        
               
        return getRepositorio().buscarSQLDTO(sql, parametros, Ly_cobranca.class);
    }

    /**
     * The codes are written straight into the IN list, not bound, and null entries are skipped.
     * Example: {5, null, 7} builds "IN ( 5, 7) ".
     */
    @Override
    public List<Ly_cobranca> listarCobrancas(Long[] listaCobrancas) {
        Validacoes.validarCampoObrigatorio(listaCobrancas, "Lista de Cobranças");
        Map <String, Object> params = new HashMap<String, Object>();
        StringBuilder consultaSQL = new StringBuilder("select * from ly_cobranca ");
        consultaSQL.append("WHERE COBRANCA IN ( ");
        // Stays true until the first non-null code, so the comma is placed only between codes.
        boolean primeiroCodigoCobranca = true;
        for (Long codigoCobranca : listaCobrancas) {
            if (codigoCobranca != null) {
                if (primeiroCodigoCobranca) {
                    consultaSQL.append(codigoCobranca);
                } else {
                    consultaSQL.append(", ").append(codigoCobranca);
                }
                primeiroCodigoCobranca = false;
            }
        }
        if (primeiroCodigoCobranca) {
            return new ArrayList<Ly_cobranca>();
        }
        consultaSQL.append(") ");
        return getRepositorio().buscarSQLDTO(consultaSQL.toString(), Ly_cobranca.class);
    }
    
}
