/*
 * Lists rows of LY_OPCOES_FINAN_TRAVA through the repository inherited from
 * ServicoOpcoesFinanTravaDAOBase, optionally narrowed to one OPCAO value, and maps each row to
 * Ly_opcoes_finan_trava.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.rn.dao.ServicoOpcoesFinanTravaDAOBase;
import techne.lyceum.nucleo.tabela.Ly_opcoes_finan_trava;
import techne.lyceum.util.Validacoes;

@Service("servicoOpcoesFinanTravaDAO")
public class ServicoOpcoesFinanTravaDAOImpl extends ServicoOpcoesFinanTravaDAOBase implements ServicoOpcoesFinanTravaDAO {

    /**
     * Left empty, so this class adds no checks of its own when an entity is inserted, changed or
     * removed.
     */
    @Override
    protected void validarOperacao(Ly_opcoes_finan_trava entidadeVelha, Ly_opcoes_finan_trava entidadeNova,
            OperacaoDAO operacao) {
    }

    @Override
    public List<Ly_opcoes_finan_trava> listarTravaContabilOpcoesFinan(String opcao) {
        
        // WHERE 1=1 lets the optional filter be appended as a plain AND clause.
        String sql = "  SELECT * FROM LY_OPCOES_FINAN_TRAVA WHERE 1=1 ";
        DataMap params = new DataMap();
        
        // When Validacoes.ehNullOuVazio(opcao) is true, neither filter nor parameter is added and
        // every row of the table is returned.
        if (!Validacoes.ehNullOuVazio(opcao)) {
            sql += " AND OPCAO = :opcao ";
            params.put("opcao", opcao);
        }
        return getRepositorio().buscarSQLDTO(sql, params, Ly_opcoes_finan_trava.class);
    }

}
