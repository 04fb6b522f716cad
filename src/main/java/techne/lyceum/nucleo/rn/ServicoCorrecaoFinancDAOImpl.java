/*
 * Spring service servicoCorrecaoFinancDAO for Ly_correcao_financ. Before a write it turns a
 * percentage typed by the user into a stored fraction, and listar turns it back into a percentage
 * in SQL.
 */
package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.List;

import org.springframework.stereotype.Service;

import techne.data.OperacaoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.nucleo.rn.dao.ServicoCorrecaoFinancDAOBase;
import techne.lyceum.nucleo.tabela.Ly_correcao_financ;

@Service("servicoCorrecaoFinancDAO")
public class ServicoCorrecaoFinancDAOImpl extends ServicoCorrecaoFinancDAOBase implements ServicoCorrecaoFinancDAO {

    /**
     * No extra checks are made here for any operation.
     */
    @Override
    protected void validarOperacao(Ly_correcao_financ entidadeVelha, Ly_correcao_financ entidadeNova,
            OperacaoDAO operacao) {

    }

    @Override
    protected void preOperacao(Ly_correcao_financ entidadeVelha, Ly_correcao_financ entidadeNova,
            OperacaoDAO operacao) {

        // percent_anual is touched only when correcao_anual is "S" in any case and a value is
        // present. It is then divided by 100 before saving, e.g. 5.00 becomes 0.05.
        if (operacao.equals(OperacaoDAO.INSERCAO) || operacao.equals(OperacaoDAO.ALTERACAO)) {
            // The null test comes first, so equalsIgnoreCase is never called on a null flag.
            if (entidadeNova.getCorrecao_anual() != null && entidadeNova.getCorrecao_anual().equalsIgnoreCase("S")
                    && !Validacoes.ehNullOuVazio(entidadeNova.getPercent_anual())) {
                entidadeNova.setPercent_anual(entidadeNova.getPercent_anual().divide(new BigDecimal("100")));
            }
        }
    }

    @Override
    public List<Ly_correcao_financ> listar() {

        // Adds the course name and the turno and serie descriptions through inner joins, so a row
        // whose curso, turno, or serie, currículo and curso set has no match is left out.
        // PERCENT_ANUAL is multiplied by 100 under its own name, so a stored 0.05 is listed as 5.
        // Sorting is by course, turno, currículo, serie, then financing year and month.
        return this.getRepositorio().buscarSQLDTO(
                "SELECT CF.*, C.NOME AS NOME_CURSO, T.DESCRICAO AS DESCR_TURNO,  s.DESCRICAO as DESCR_SERIE, "
                        + "ANO_FINANC, MES_FINANC,ANO_DIVIDA,  PERIODO_DIVIDA, MES_1COBRANCA, CORRECAO_ANUAL, (PERCENT_ANUAL * 100) PERCENT_ANUAL  FROM LY_CORRECAO_FINANC cf "
                        + " inner join ly_curso c on cf.CURSO = C.CURSO "
                        + " INNER JOIN LY_TURNO T ON T.TURNO = CF.TURNO "
                        + " INNER JOIN LY_SERIE S ON CF.SERIE = S.SERIE AND CF.CURRICULO = S.CURRICULO  "
                        + " AND CF.CURSO = S.CURSO AND CF.TURNO = S.TURNO "
                        + " ORDER BY CF.CURSO, CF.TURNO, CURRICULO, SERIE, CF.ANO_FINANC, CF.MES_FINANC",
                Ly_correcao_financ.class);

    }
}
