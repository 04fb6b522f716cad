/*
 * Lists LY_OPCOES_FINAN_UNID rows joined to LY_FACULDADE, so each row also carries the faculty's
 * full name as NOME_FACULDADE. Optional filters on option and faculty are added only when their
 * values pass Validacoes.ehNullOuVazio. Rows come back ordered by faculty code and mapped to
 * Ly_opcoes_finan_unid.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.rn.dao.ServicoOpcoesFinanUnidDAOBase;
import techne.lyceum.nucleo.tabela.Ly_opcoes_finan_unid;
import techne.lyceum.util.Validacoes;

@Service("servicoOpcoesFinanUnidDAO")
public class ServicoOpcoesFinanUnidDAOImpl extends ServicoOpcoesFinanUnidDAOBase implements ServicoOpcoesFinanUnidDAO {

    /**
     * Empty override: this entity gets no extra validation here.
     */
    @Override
    protected void validarOperacao(Ly_opcoes_finan_unid entidadeVelha, Ly_opcoes_finan_unid entidadeNova, OperacaoDAO operacao) {
    }

    @Override
    public List<Ly_opcoes_finan_unid> listarUnidadesOpcoesFinan(String opcao, String faculdade) {
        // The INNER JOIN drops unit rows whose FACULDADE has no match in LY_FACULDADE, and WHERE
        // 1=1 lets each optional filter start with AND.
        String sql = " SELECT *, F.NOME_COMP AS NOME_FACULDADE FROM LY_OPCOES_FINAN_UNID OFU "
                + "INNER JOIN LY_FACULDADE F ON F.FACULDADE = OFU.FACULDADE "
                + "WHERE 1=1 ";
        
        DataMap params = new DataMap();
        
        if (!Validacoes.ehNullOuVazio(opcao)) {
            sql += " AND OFU.OPCAO = :opcao ";
            params.put("opcao", opcao);
        }
        
        // The filters are independent. Passing both opcao and faculdade ANDs them, and passing
        // neither returns every joined row.
        if (!Validacoes.ehNullOuVazio(faculdade)) {
            sql += " AND F.FACULDADE = :faculdade ";
            params.put("faculdade", faculdade);
        }
        // ORDER BY is appended after all the filters so that it stays the last clause.
        sql += " ORDER BY F.FACULDADE ";
        
        return getRepositorio().buscarSQLDTO(sql, params, Ly_opcoes_finan_unid.class);
    }
}
