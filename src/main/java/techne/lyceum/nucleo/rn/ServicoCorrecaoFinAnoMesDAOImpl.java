/*
 * Keeps percentual as a fraction in the table and as a percentage toward callers. preOperacao
 * divides by 100 before an insert or update, and listar multiplies by 100 in SQL; for example, 2.5
 * entered is stored as 0.025 and listed back as 2.5.
 */
package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.List;

import org.springframework.stereotype.Service;

import techne.data.OperacaoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.nucleo.rn.dao.ServicoCorrecaoFinAnoMesDAOBase;
import techne.lyceum.nucleo.tabela.Ly_correcao_fin_ano_mes;

@Service("servicoCorrecaoFinAnoMes")
public class ServicoCorrecaoFinAnoMesDAOImpl extends ServicoCorrecaoFinAnoMesDAOBase
        implements ServicoCorrecaoFinAnoMesDAO {

    @Override
    protected void validarOperacao(Ly_correcao_fin_ano_mes entidadeVelha, Ly_correcao_fin_ano_mes entidadeNova,
            OperacaoDAO operacao) {
        // Only inserts and updates require percentual; other operations skip this check.
        if (operacao.equals(OperacaoDAO.INSERCAO) || operacao.equals(OperacaoDAO.ALTERACAO)) {
            Validacoes.validarCampoObrigatorio(entidadeNova.getPercentual(), "Percentual");
        }

    }

    @Override
    protected void preOperacao(Ly_correcao_fin_ano_mes entidadeVelha, Ly_correcao_fin_ano_mes entidadeNova,
            OperacaoDAO operacao) {
        if (operacao.equals(OperacaoDAO.INSERCAO) || operacao.equals(OperacaoDAO.ALTERACAO)) {
            // The repeated check keeps the divide below from running on null. Dividing by 100
            // always has an exact decimal result, so BigDecimal.divide without rounding does not
            // throw here.
            Validacoes.validarCampoObrigatorio(entidadeNova.getPercentual(), "Percentual");
            entidadeNova.setPercentual(entidadeNova.getPercentual().divide(new BigDecimal("100")));
        }
    }

    @Override
    public List<Ly_correcao_fin_ano_mes> listar() {
        // The scaled value keeps the column name PERCENTUAL, so it maps onto the same field as the
        // stored one.
        StringBuilder sql = new StringBuilder(
                "SELECT ANO, MES, (PERCENTUAL*100) PERCENTUAL FROM LY_CORRECAO_FIN_ANO_MES");
        // Rows come out in year, then month order.
        sql.append(" ORDER BY ANO, MES, PERCENTUAL");
        return getRepositorio().buscarSQLDTO(sql.toString(), Ly_correcao_fin_ano_mes.class);
    }

}
