/*
 * Spring service that searches LY_EMAILS_BATCH with native SQL. listar starts from a base query
 * that derives a STATUS label from ENVIADA and selects NOME_COMPL as null. When origemPessoa names
 * one of three origins, it replaces that query with one joining ly_aluno, ly_docente or
 * ly_candidato on e.pessoa to get NOME_COMPL. It then appends one AND condition and one bound
 * parameter for each supplied filter. The query runs only when at least one filter was given;
 * otherwise an empty list is returned without a database call.
 */
package techne.lyceum.nucleo.rn;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.rn.dao.ServicoEmailsBatchDAOBase;
import techne.lyceum.nucleo.tabela.Ly_emails_batch;
import techne.lyceum.util.Validacoes;

@Service("ServicoEmailsBatchDAO")
public class ServicoEmailsBatchDAOImpl extends ServicoEmailsBatchDAOBase
        implements ServicoEmailsBatchDAO {

    @Override
    public List<Ly_emails_batch> listar( String origemPessoa, String pessoa, String destinatario, String remetente, String titulo, Date dataInicio, Date dataFim, String nome, Date dataInicioEnvio, Date dataFimEnvio ) {

        // ENVIADA 'S' becomes 'Enviada', and any other value, null included, becomes 'Não
        // Enviada'. NOME_COMPL is selected as null so the column is present even without a join.
        StringBuilder sql = new StringBuilder ("SELECT e.*, CASE e.ENVIADA when 'S' then 'Enviada' ELSE 'Não Enviada'  END  as STATUS, null as NOME_COMPL from LY_EMAILS_BATCH e ");
        sql.append(" WHERE 1 = 1 ");

        Map<String, Object> params = new HashMap();
        // temParam records whether any filter was applied and decides between running the query
        // and returning an empty list.
        boolean temParam = false;

        
        if (!Validacoes.ehNullOuVazio( origemPessoa )) {
            // Matching ignores case, so 'ALUNO' and 'aluno' both pick the ly_aluno join.
            // Rebuilding the builder discards the base query, which works only because nothing has
            // been appended to it yet. The inner join leaves out batch rows whose pessoa has no
            // match in the joined table.
            if ( origemPessoa.equalsIgnoreCase("Aluno")){
               sql = new StringBuilder ("SELECT e.*, CASE e.ENVIADA when 'S' then 'Enviada' ELSE 'Não Enviada'  END  as STATUS, p.NOME_COMPL from LY_EMAILS_BATCH e ");  
               sql.append(" inner join ly_aluno p on p.aluno = e.pessoa  ");
               sql.append(" WHERE 1 = 1 ");
            } else if ( origemPessoa.equalsIgnoreCase("Docente")){
                sql = new StringBuilder ("SELECT e.*, CASE e.ENVIADA when 'S' then 'Enviada' ELSE 'Não Enviada'  END  as STATUS, p.NOME_COMPL  from LY_EMAILS_BATCH e ");  
                sql.append(" inner join ly_docente p on p.num_func = e.pessoa  ");                
                sql.append(" WHERE 1 = 1 ");
            } else if ( origemPessoa.equalsIgnoreCase("Candidato")){
                sql = new StringBuilder ("SELECT e.*, CASE e.ENVIADA when 'S' then 'Enviada' ELSE 'Não Enviada'  END  as STATUS, p.NOME_COMPL from LY_EMAILS_BATCH e ");  
                sql.append(" inner join ly_candidato p on p.candidato = e.pessoa  ");
                sql.append(" WHERE 1 = 1 ");
            }     
            // The name filter applies only when an origin whose join supplies NOME_COMPL is given.
            if ( !Validacoes.ehNullOuVazio( nome ) && sql.indexOf( "p.NOME_COMPL" ) >= 0 ) {
                sql.append(" AND nome_compl like :nome ");
                // The name filter is a prefix match, unlike the contains match used for titulo.
                // For example, 'Jo' is bound as 'Jo%' and matches names that begin with Jo.
                params.put( "nome", new StringBuilder(String.valueOf(nome)).append("%").toString() );
                temParam = true;                
            }            
        }   
        
        
        // origemPessoa also filters e.ORIGEM_PESSOA by its exact value. This happens even when the
        // value named none of the three joins, in which case NOME_COMPL stays null and the name
        // filter was skipped.
        if ( !Validacoes.ehNullOuVazio( origemPessoa ) ) {
            sql.append(" AND e.ORIGEM_PESSOA = :origemPessoa");
            params.put( "origemPessoa", origemPessoa );
            temParam = true;
        }
        if ( !Validacoes.ehNullOuVazio( pessoa ) ) {
            sql.append(" AND e.PESSOA = :pessoa ");
            params.put( "pessoa", pessoa );
            temParam = true;
        } 
        if ( !Validacoes.ehNullOuVazio( destinatario ) ) {
            sql.append(" AND e.EMAIL_PARA = :destinatario ");
            params.put( "destinatario", destinatario );
            temParam = true;            
        }
        if ( !Validacoes.ehNullOuVazio( remetente ) ) {
            sql.append(" AND e.INSTITUICAO_EMAIL = :remetente ");
            params.put( "remetente", remetente );
            temParam = true;            
        }        
        if ( !Validacoes.ehNullOuVazio( dataInicio ) ) {
            // Both sides are truncated to midnight before comparing, so dataInicio and dataFim act
            // as inclusive whole-day bounds on DATA. The envio pair below does the same on
            // DATA_ULTIMA_TENTATIVA.
            sql.append(" AND DATEADD(dd, DATEDIFF(dd, 0, e.DATA), 0) >= :dataInicio ");
            params.put( "dataInicio", dataInicio );
            temParam = true;
        }
        if ( !Validacoes.ehNullOuVazio( dataFim ) ) {
            sql.append(" AND DATEADD(dd, DATEDIFF(dd, 0, e.DATA), 0) <= :dataFim ");
            params.put( "dataFim", dataFim );
            temParam = true;
        }
        if ( !Validacoes.ehNullOuVazio( titulo ) ) {
            sql.append(" AND e.TITULO_SUBJECT like :titulo ");
            params.put( "titulo", "%" + titulo + "%" );
            temParam = true;            
        }
        if ( !Validacoes.ehNullOuVazio( dataInicioEnvio ) ) {
            sql.append(" AND DATEADD(dd, DATEDIFF(dd, 0, e.DATA_ULTIMA_TENTATIVA), 0) >= :dataInicioEnvio ");
            params.put( "dataInicioEnvio", dataInicioEnvio );
            temParam = true;
        }
        if ( !Validacoes.ehNullOuVazio( dataFimEnvio ) ) {
            sql.append(" AND DATEADD(dd, DATEDIFF(dd, 0, e.DATA_ULTIMA_TENTATIVA), 0) <= :dataFimEnvio ");
            params.put( "dataFimEnvio", dataFimEnvio );
            temParam = true;            
        }
        
        // This overload is called without query attributes.
        if ( temParam ) {
            return getRepositorio().buscarSQLDTO( sql.toString(), params, Ly_emails_batch.class );            
        }
        
        return new ArrayList(); // Nenhum parametro foi passado por parametro
    }
    
    
    /**
     * No validation is performed for any operation on these rows.
     */
    @Override
    protected void validarOperacao( Ly_emails_batch entidadeVelha, Ly_emails_batch entidadeNova, OperacaoDAO operacao ) {
    }    
}
