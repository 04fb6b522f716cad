/*
 * Spring service for Ly_emails_batch_anexo rows. It computes the next ANEXO_ID from the table's
 * current maximum. On insert or update, it hands the file-size check to the injected
 * ServicoEmailLoteAnexoDAO. The injected servicoOpcoes is not referenced in this class.
 */
package techne.lyceum.nucleo.rn;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.rn.dao.ServicoEmailsBatchAnexoDAOBase;
import techne.lyceum.nucleo.tabela.Ly_emails_batch_anexo;
import techne.lyceum.util.Validacoes;

@Service("servicoEmailsBatchAnexoDAO")
public class ServicoEmailsBatchAnexoDAOImpl extends ServicoEmailsBatchAnexoDAOBase
        implements ServicoEmailsBatchAnexoDAO {

    @Autowired 
    private ServicoOpcoes servicoOpcoes;
    
    @Autowired
    private ServicoEmailLoteAnexoDAO servicoEmailLoteAnexoDAO;
    
    @Override
    public Long obterProximoAnexoID() {
        Long ret = null;
        
    	// ISNULL turns the MAX of an empty table into 0, so the first ID returned is 1. If the
    	// largest ANEXO_ID is 41, the result is 42. The number is only read here; nothing is
    	// reserved or written.
    	String sqlBuscaProximoID = "SELECT ISNULL(MAX(ANEXO_ID),0) AS ultimoID FROM LY_EMAILS_BATCH_ANEXO ";
    	DataMap dmBuscaProximoID = this.getRepositorio().buscaResultadoUnicoSql(sqlBuscaProximoID);
        
        // If the query yields no row map, the method returns null instead of a number.
        if (!Validacoes.ehNullOuVazio(dmBuscaProximoID)) {
            ret = dmBuscaProximoID.getLong("ultimoID");
            ret = ret + 1;
        }
        return ret;
    }


    @Override
    protected void validarOperacao( Ly_emails_batch_anexo entidadeVelha, Ly_emails_batch_anexo entidadeNova, OperacaoDAO operacao ) {
        // Only inserts and updates check the new entity's file size; other operations skip it.
        if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
            servicoEmailLoteAnexoDAO.validaTamanhoMaximoArquivoAnexo( entidadeNova.getArquivo() );
        }
    }

}
