/*
 * Reads and validates Ly_ocorrencias_pos records. listar returns one student's records joined with
 * their stage description. listarEtapas returns stages as valor/descricao pairs, either for one
 * stage or for all. On insert and change, validarOperacao checks penalty, description and delay;
 * on change it also asks ServicoPosGraduacao whether a student whose situation is Concluido may
 * still be modified.
 */
package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.Mensagem;
import techne.lyceum.nucleo.rn.dao.ServicoOcorrenciasPosDAOBase;
import techne.lyceum.nucleo.tabela.Ly_ocorrencias_pos;

@Service ( "servicoOcorrenciasPosDAO" )
public class ServicoOcorrenciasPosDAOImpl extends ServicoOcorrenciasPosDAOBase implements ServicoOcorrenciasPosDAO {
    
    private ServicoOpcoes servicoOpcoes;
    private ServicoAluno servicoAluno;
    private ServicoPosGraduacao servicoPosGraduacao;
    
    @Autowired
    public void setServicoOpcoes ( ServicoOpcoes servicoOpcoes ) {
        this.servicoOpcoes = servicoOpcoes;
    }
    
    @Autowired
    public void setServicoAluno ( ServicoAluno servicoAluno ) {
        this.servicoAluno = servicoAluno;
    }
    
    // validarOperacao calls this collaborator on every change, so it must be wired through this
    // setter before any alteration runs.
    @Autowired
    public void setServicoPosGraduacao ( ServicoPosGraduacao servicoPosGraduacao ) {
        this.servicoPosGraduacao = servicoPosGraduacao;
    }
    
    @Override
    public List<DataMap> listarEtapas(String pValor) {
        
        String sSQL = null;
        
        if (pValor != null) {
            // aspas simples duplicadas para não quebrar o literal SQL
            sSQL = new StringBuilder(" SELECT etapa as valor, DESCRICAO as descricao  ")
            .append("From LY_ETAPAS_POS  ")
            .append("Where etapa = '").append(pValor.replace("'", "''")).append("'").toString();
        } else {
            // With no stage given, every row of LY_ETAPAS_POS is returned.
            sSQL = " SELECT etapa as valor, DESCRICAO as descricao from LY_ETAPAS_POS ";
        }
        
        StringBuilder consultaSQL     = new StringBuilder( sSQL );            
        List<DataMap> Opcoes = new ArrayList<DataMap> ();      
        
        Opcoes = this.getRepositorio().buscarSqlMap( consultaSQL.toString() );
        
        return ( Opcoes );
    }
    
    @Override
    public List<Ly_ocorrencias_pos> listar ( String pAluno ) {
        
        Validacoes.validarCampoObrigatorio( pAluno, "Código do Aluno" );
        
        // The LEFT JOIN keeps records whose stage has no LY_ETAPAS_POS row; for those,
        // ETAPA_DESCRICAO comes back null. Rows are ordered by stage.
        StringBuilder consulta = new StringBuilder( " SELECT  LY_OCORRENCIAS_POS.* , LY_ETAPAS_POS.DESCRICAO AS ETAPA_DESCRICAO" )
                .append( " FROM  LY_OCORRENCIAS_POS  " )
                .append( " LEFT JOIN LY_ETAPAS_POS  ON LY_ETAPAS_POS.ETAPA = LY_OCORRENCIAS_POS.ETAPA " )
                .append( " WHERE LY_OCORRENCIAS_POS.ALUNO = " + ":aluno" )
                .append( "  ORDER BY LY_OCORRENCIAS_POS.ALUNO, LY_OCORRENCIAS_POS.ETAPA " );
        
        Map<String, Object> pars = new HashMap<String, Object>();
        
        pars.put( "aluno", pAluno );
        
        List<Ly_ocorrencias_pos> lista = getRepositorio().buscarSQLDTO(consulta.toString(), pars, Ly_ocorrencias_pos.class);
        
        return lista;
    }
    
    
    @Override
    protected void validarOperacao ( Ly_ocorrencias_pos entidadeVelha, Ly_ocorrencias_pos entidadeNova, final OperacaoDAO operacao ) {
        // The value checks run on insert and change only; removals skip them.
        if ( operacao.equals( OperacaoDAO.ALTERACAO ) || (operacao.equals( OperacaoDAO.INSERCAO ) )) {

            BigDecimal Penalidade = entidadeNova.getPenalidade();
            String Descricao      = entidadeNova.getDescricao();
            Long Atraso           = entidadeNova.getAtraso();

            // A penalty counts as present only when it is nonzero. compareTo ignores scale, so
            // both 0.00 and 0 fall to the else branch. A nonzero penalty requires a description.
            if ( Penalidade != null && Penalidade.compareTo( BigDecimal.ZERO ) != 0 ) {
                if ( Descricao == null || Descricao.isEmpty() ) {
                    throw new LyceumException( "ServicoOcorrenciasPosDAO.informar.descricao.penalidade" );
                }

            } else {
                // Without a penalty, a description is refused. Otherwise both fields are set to
                // null, so a penalty of 0 with an empty description is saved as two nulls.
                if ( Descricao != null && !Descricao.isEmpty() ) {
                    throw new LyceumException( "ServicoOcorrenciasPosDAO.informar.valor.penalidade" );
                } else {
                    entidadeNova.setPenalidade(null);
                    entidadeNova.setDescricao(null);
                }
            }

            // Atraso must be present and nonzero on every insert and change. Negative values pass
            // this check.
            if ( Atraso == null || Atraso == 0 ) {
                throw new LyceumException( "ServicoOcorrenciasPosDAO.informar.atraso" );
            }
        }

        // The course-completion check applies to changes only, so a record can still be inserted
        // for a concluded student.
        if ( operacao.equals( OperacaoDAO.ALTERACAO ) ) {
            String situacaoAluno = this.servicoPosGraduacao.situacaoAluno ( entidadeNova.getAluno() );
            
            // The situation must equal Concluido exactly, including case. A null situation, or
            // permiteModPos returning true, lets the change through.
            if ( situacaoAluno != null && situacaoAluno.equals( "Concluido" ) && !this.servicoPosGraduacao.permiteModPos ( entidadeNova.getAluno() ) ) {
                throw new LyceumException( Mensagem.get( "ServicoOcorrenciasPosDAO.alteracao.nao.permitido.curso.concluido" ) );
            }
        }
    }
}
