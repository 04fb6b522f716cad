/*
 * Spring bean named servicoLicencasDAO that serves LY_LICENCAS rows. Saves go through with no
 * checks added here, and the listing reads the whole table through the inherited repository.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.stereotype.Service;

import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.rn.dao.ServicoLicencasDAOBase;
import techne.lyceum.nucleo.tabela.Ly_licencas;

@Service("servicoLicencasDAO")
public class ServicoLicencasDAOImpl extends ServicoLicencasDAOBase implements ServicoLicencasDAO{
    
    /**
     * Left empty, so inserts and updates add no validation of their own.
     */
    @Override
    protected void validarOperacao(Ly_licencas entidadeVelha, Ly_licencas entidadeNova, 
                                   OperacaoDAO operacao) {
    }
    
    @Override
    public List<Ly_licencas> listar(){
        // There is no filter, so every row comes back, sorted by MOTIVO.
        String sql = "select * from LY_LICENCAS order by motivo ";
        return getRepositorio().buscarSQLDTO(sql, Ly_licencas.class);
    }
}
