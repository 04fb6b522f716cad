/*
 * Spring service that reads LY_EMAIL_LOTE_DEST rows as Ly_email_lote_dest entities and validates
 * writes to them. Each of the three query methods builds native SQL plus a map of named parameters
 * and passes both to buscarSQLDTO on the inherited repository, which maps every row to the entity.
 * Every listing is ordered by DATA_ULTIMA_TENTATIVA, most recent first. validarOperacao overrides
 * the base-class hook and, for inserts and updates, rejects a recipient address that is present
 * but fails the email check.
 */
package techne.lyceum.nucleo.rn;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

import techne.control.description.QueryAttributes;
import techne.data.OperacaoDAO;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.rn.dao.ServicoEmailLoteDestDAOBase;
import techne.lyceum.nucleo.tabela.Ly_email_lote_dest;
import techne.lyceum.util.Validacoes;

@Service("servicoEmailLoteDestDAO")
public class ServicoEmailLoteDestDAOImpl extends ServicoEmailLoteDestDAOBase
        implements ServicoEmailLoteDestDAO {
    
    @Override
    public List<Ly_email_lote_dest> listarDestinatariosPorIdEmailLote( Long idEmailLote, QueryAttributes queryAttributes ) {
        Validacoes.validarCampoObrigatorio( idEmailLote, "ID Email Lote" );
        String sql = " SELECT * " +
                     " FROM LY_EMAIL_LOTE_DEST " +
                     " WHERE ID_EMAIL_LOTE = :idEmailLote " +
                     " ORDER BY DATA_ULTIMA_TENTATIVA DESC ";
        
        Map<String, Object> params = new HashMap();
        params.put( "idEmailLote", idEmailLote );
        
        return getRepositorio().buscarSQLDTO( sql
                                            , params
                                            , Ly_email_lote_dest.class
                                            , queryAttributes );
    }


    @Override
    public List<Ly_email_lote_dest> listarDestinatarios( Long idEmailLote, Long pessoa, String aluno, Long numFunc, String situacao, String nomeDestinatario, String emailDestinatario, Date dtIniUltTent, Date dtFimUltTent, String flField01, String flField02, String flField03, String flField04, String flField05, String concurso, String candidato, String resp, QueryAttributes qa ) {

        // 'where 1 = 1' lets every optional condition below be appended the same way, as ' AND
        // ...', without tracking which condition comes first.
        StringBuilder sql = new StringBuilder( "select ld.* from LY_EMAIL_LOTE_DEST ld  where 1 = 1 " );

        Map<String, Object> params = new HashMap();

        // Each filter is added only when Validacoes.ehNullOuVazio reports the argument as present.
        // The placeholder name in the SQL must match the map key exactly, or the parameter will
        // not bind.
        if ( !Validacoes.ehNullOuVazio( idEmailLote ) ) {
            sql.append( " AND ld.ID_EMAIL_LOTE = :idEmailLote " );
            params.put( "idEmailLote", idEmailLote );
        }

        if ( !Validacoes.ehNullOuVazio( pessoa ) ) {
            sql.append( " AND ld.PESSOA = :pessoa " );
            params.put( "pessoa", pessoa );
        }
        if ( !Validacoes.ehNullOuVazio( aluno ) ) {
            sql.append( " AND ld.ALUNO = :aluno " );
            params.put( "aluno", aluno );
        }
        if ( !Validacoes.ehNullOuVazio( concurso ) ) {
            sql.append( " AND ld.CONCURSO = :concurso " );
            params.put( "concurso", concurso );
        }
        if ( !Validacoes.ehNullOuVazio( candidato ) ) {
            sql.append( " AND ld.CANDIDATO = :candidato " );
            params.put( "candidato", candidato );
        }
        if ( !Validacoes.ehNullOuVazio( resp ) ) {
            sql.append( " AND ld.RESP = :resp " );
            params.put( "resp", resp );
        }
        if ( !Validacoes.ehNullOuVazio( numFunc ) ) {
            sql.append( " AND ld.NUM_FUNC = :numFunc " );
            params.put( "numFunc", numFunc );
        }
        if ( !Validacoes.ehNullOuVazio( situacao ) ) {
            sql.append( " AND ld.SIT_EMAIL_LOTE = :situacao " );
            params.put( "situacao", situacao );
        }
        if ( !Validacoes.ehNullOuVazio( nomeDestinatario ) ) {
            sql.append( " AND ld.NOME_DESTINATARIO LIKE :nomeDestinatario " );
            // Text filters wrap the value in % so they match anywhere in the column. For example,
            // nomeDestinatario 'ana' is bound as '%ana%' and matches 'Mariana'. The FL_FIELD
            // filters below work the same way.
            params.put( "nomeDestinatario", "%" + nomeDestinatario + "%" );
        }
        if ( !Validacoes.ehNullOuVazio( emailDestinatario ) ) {
            sql.append( " AND ld.EMAIL_DESTINATARIO LIKE :emailDestinatario " );
            params.put( "emailDestinatario", "%" + emailDestinatario + "%" );
        }
        if ( !Validacoes.ehNullOuVazio( dtIniUltTent ) ) {
            // Truncates the stored timestamp to midnight with the SQL Server date functions, so
            // the range compares whole days. If both bounds are the same day at 00:00, a row last
            // tried at 15:30 that day still passes, because its truncated value equals both
            // bounds.
            sql.append( " AND DATEADD(DD, DATEDIFF(DD, 0, ld.DATA_ULTIMA_TENTATIVA), 0) >= :dtIniUltTent " );
            params.put( "dtIniUltTent", dtIniUltTent );
        }
        if ( !Validacoes.ehNullOuVazio( dtFimUltTent ) ) {
            sql.append( " AND DATEADD(DD, DATEDIFF(DD, 0, ld.DATA_ULTIMA_TENTATIVA), 0) <= :dtFimUltTent " );            
            params.put( "dtFimUltTent", dtFimUltTent );
        }

        if ( !Validacoes.ehNullOuVazio( flField01 ) ) {
            sql.append( " AND ld.FL_FIELD_01 LIKE :flField01 " );
            params.put( "flField01", "%" + flField01 + "%" );
        }
        if ( !Validacoes.ehNullOuVazio( flField02 ) ) {
            sql.append( " AND ld.FL_FIELD_02 LIKE :flField02 " );
            params.put( "flField02", "%" + flField02 + "%" );
        }
        if ( !Validacoes.ehNullOuVazio( flField03 ) ) {
            sql.append( " AND ld.FL_FIELD_03 LIKE :flField03 " );
            params.put( "flField03", "%" + flField03 + "%" );
        }
        if ( !Validacoes.ehNullOuVazio( flField04 ) ) {
            sql.append( " AND ld.FL_FIELD_04 LIKE :flField04 " );
            params.put( "flField04", "%" + flField04 + "%" );
        }
        if ( !Validacoes.ehNullOuVazio( flField05 ) ) {
            sql.append( " AND ld.FL_FIELD_05 LIKE :flField05 " );
            params.put( "flField05", "%" + flField05 + "%" );
        }

        // Ordering is appended after all filters, so any new condition has to be added above this
        // line to keep the SQL valid.
        sql.append( " ORDER BY ld.DATA_ULTIMA_TENTATIVA DESC " );
        
        // With at least one filter the query runs with qa. With none, the overload without the map
        // and without qa is used, and every row of the table comes back in date order.
        if ( params.size() > 0 ) {
            return getRepositorio().buscarSQLDTO( sql.toString(), params, Ly_email_lote_dest.class, qa );
        }

        return getRepositorio().buscarSQLDTO( sql.toString(), Ly_email_lote_dest.class );
    }
    
    
    @Override
    public List<Ly_email_lote_dest> listarDestinatariosPorSituacoes( Long idEmailLote
                                                                   , List<String> situacoes
                                                                   , QueryAttributes queryAttributes ) {
        // Both arguments are required and are checked before the query is built. The situacoes
        // list is bound as a single value to the IN clause.
        Validacoes.validarCampoObrigatorio( idEmailLote, "ID Email Lote" );
        Validacoes.validarCampoObrigatorio( situacoes, "Situações" );
        String sql = " SELECT * " +
                     " FROM LY_EMAIL_LOTE_DEST " +
                     " WHERE ID_EMAIL_LOTE = :idEmailLote " +
                     "   AND SIT_EMAIL_LOTE IN (:situacoes) " +
                     " ORDER BY DATA_ULTIMA_TENTATIVA DESC ";
        
        Map<String, Object> params = new HashMap();
        params.put( "idEmailLote", idEmailLote );
        params.put( "situacoes", situacoes );
        
        
        return getRepositorio().buscarSQLDTO( sql
                                            , params
                                            , Ly_email_lote_dest.class
                                            , queryAttributes );
    }

    @Override
    protected void validarOperacao( Ly_email_lote_dest entidadeVelha, Ly_email_lote_dest entidadeNova, OperacaoDAO operacao ) {
        // Only inserts and updates are checked, and only when an address is present. A null or
        // empty email_destinatario passes. A value that Validacoes.validaEmail rejects raises
        // LyceumException with the message looked up by that key.
        if( (operacao == OperacaoDAO.ALTERACAO || operacao == OperacaoDAO.INSERCAO)
                && !Validacoes.ehNullOuVazio( entidadeNova.getEmail_destinatario() )
                && !Validacoes.validaEmail( entidadeNova.getEmail_destinatario() ) ){
            throw new LyceumException( MensagemLyceum.get( "ServicoEmailLoteAnexoDAO.email.destinatario.invalido" ) );
        }
    }

}
