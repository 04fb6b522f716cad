/*
 * Spring service for financial option rows. It lists them with optional filters and adds no
 * validation of its own. Year and period filter columns of LY_OPCOES_FINAN directly. Unit and
 * course are matched through the option's link tables.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.rn.dao.ServicoOpcoesFinanDAOBase;
import techne.lyceum.nucleo.tabela.Ly_opcoes_finan;
import techne.lyceum.util.Validacoes;

@Service("servicoOpcoesFinanDAO")
public class ServicoOpcoesFinanDAOImpl extends ServicoOpcoesFinanDAOBase implements ServicoOpcoesFinanDAO {

    /**
     * This override has an empty body, so every operation passes without checks from this class.
     */
    @Override
    protected void validarOperacao(Ly_opcoes_finan entidadeVelha, Ly_opcoes_finan entidadeNova, OperacaoDAO operacao) {
    }

    @Override
    public List<Ly_opcoes_finan> listarOpcoesFinanceiras(Short ano, Byte periodo, String unidade, String curso) {
        String sql = " SELECT * FROM LY_OPCOES_FINAN o WHERE 1=1 ";

        DataMap params = new DataMap();
        if (!Validacoes.ehNullOuVazio(ano)) {
            sql += " AND o.ANO = :ano ";
            params.put("ano", ano);
        }
        if (!Validacoes.ehNullOuVazio(periodo)) {
            sql += " AND o.PERIODO = :periodo ";
            params.put("periodo", periodo);
        }
        if (!Validacoes.ehNullOuVazio(unidade)) {
            // This keeps an option only if LY_OPCOES_FINAN_UNID links it to the given unit. For
            // example, unidade "U1" requires a row with OPCAO equal to the option and FACULDADE
            // equal to "U1".
            sql += " AND :unidade IN (SELECT ou.FACULDADE FROM LY_OPCOES_FINAN_UNID ou WHERE ou.OPCAO = o.OPCAO) ";
            params.put("unidade", unidade);
        }
        if (!Validacoes.ehNullOuVazio(curso)) {
            // Same rule through LY_OPCOES_FINAN_CURSO: the option must list the given course.
            sql += " AND :curso IN ( SELECT OC.CURSO FROM LY_OPCOES_FINAN_CURSO OC WHERE OC.OPCAO = o.OPCAO ) ";
            params.put("curso", curso);
        }
        // Rows are sorted by period ascending, then by year descending within each period.
        sql += " ORDER BY o.PERIODO,o.ANO DESC";

        return this.getRepositorio().buscarSQLDTO(sql, params, Ly_opcoes_finan.class);
    }
}
