/*
 * Guards and lists Ly_conceito rows, each a numeric range [VALOR_MINIMO, VALOR_MAXIMO] inside a
 * GRUPO. On insert and on change, the validation hook rejects a range whose minimum exceeds its
 * maximum. It then runs an overlap query against the same group through the inherited repository,
 * throwing LyceumException with a message key on either failure. listar reads rows for one group,
 * or for every group, ordered by NOTA.
 */
package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.List;

import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.rn.dao.ServicoConceitoDAOBase;
import techne.lyceum.nucleo.tabela.Ly_conceito;

@Service("servicoConceitoDAO")
public class ServicoConceitoDAOImpl extends ServicoConceitoDAOBase implements ServicoConceitoDAO {

    /**
     * Operations other than insert and change pass through without any check.
     */
    @Override
    protected void validarOperacao(Ly_conceito entidadeVelha, Ly_conceito entidadeNova,
            OperacaoDAO operacao) {

        if (operacao.equals(OperacaoDAO.INSERCAO)) {
            // compareTo ignores scale, so 5.0 and 5.00 count as equal; an equal minimum and
            // maximum, a one-point range, is allowed.
            if (entidadeNova.getValor_minimo().compareTo(entidadeNova.getValor_maximo()) > 0) {
                throw new LyceumException(MensagemLyceum
                        .get("ServicoConceitoDAO.validaOperacao.valor.maximo.deve.ser.maior.que.minimo"));
            }
            // Arguments go in maximum-then-minimum order, matching the helper's parameters.
            if (coincideValorInsere(entidadeNova.getValor_maximo(), entidadeNova.getValor_minimo(),
                    entidadeNova.getGrupo())) {
                throw new LyceumException(
                        MensagemLyceum.get("ServicoConceitoDAO.validaOperacao.valor.existente"));
            }
        }
        if (operacao.equals(OperacaoDAO.ALTERACAO)) {
            // When the stored row lacks either bound, the change passes without the order or
            // overlap checks.
            if (!Validacoes.ehNullOuVazio(entidadeVelha.getValor_minimo())
                    && !Validacoes.ehNullOuVazio(entidadeVelha.getValor_maximo())) {
                if (entidadeNova.getValor_minimo().compareTo(entidadeNova.getValor_maximo()) > 0) {
                    throw new LyceumException(MensagemLyceum
                            .get(
                                    "ServicoConceitoDAO.validaOperacao.valor.maximo.deve.ser.maior.que.minimo"));
                }
                // The search uses the group the row has after the change, and the key comes from
                // the stored row. The row being edited is left out of the search.
                if (coincideValorAltera(entidadeNova.getValor_maximo(),
                        entidadeNova.getValor_minimo(), entidadeNova.getGrupo(),
                        entidadeVelha.getConceito())) {
                    throw new LyceumException(
                            MensagemLyceum.get("ServicoConceitoDAO.validaOperacao.valor.existente"));
                }
            }
        }

    }

    /**
     * Two closed ranges overlap when each starts no later than the other ends, and shared
     * endpoints count. Example: a stored 5.0–7.0 and a new 7.0–9.0 give 5.0 <= 9.0 and 7.0 >= 7.0,
     * so a match is found.
     */
    private boolean coincideValorInsere(BigDecimal max, BigDecimal min, String grupo) {
        DataMap parametro = new DataMap();
        parametro.put("max", max);
        parametro.put("min", min);
        parametro.put("grupo", grupo);
        String sql =
                "SELECT 1 FROM LY_CONCEITO where VALOR_MINIMO <= :max AND VALOR_MAXIMO >= :min AND GRUPO = :grupo";
        return getRepositorio().existeRegistroSql(sql, parametro);
    }

    /**
     * Same closed-range overlap test as coincideValorInsere, plus the key exclusion.
     */
    private boolean coincideValorAltera(BigDecimal max, BigDecimal min, String grupo,
            String conceito) {
        DataMap parametro = new DataMap();
        parametro.put("max", max);
        parametro.put("min", min);
        parametro.put("grupo", grupo);
        parametro.put("conceito", conceito);
        String sql =
                "SELECT 1 FROM LY_CONCEITO where VALOR_MINIMO <= :max AND VALOR_MAXIMO >= :min AND GRUPO = :grupo AND CONCEITO <> :conceito";
        return getRepositorio().existeRegistroSql(sql, parametro);
    }

    @Override
    public List<Ly_conceito> listar(String grupo) {

        DataMap param = new DataMap();
        // The always-true 1 = 1 lets the optional group filter be appended with a plain AND; a
        // null or empty group returns every group's rows.
        String sql = "SELECT * FROM LY_CONCEITO WHERE  1 = 1 ";

        if (!Validacoes.ehNullOuVazio(grupo)) {
            sql += " and GRUPO  = :x ";
            param.put("x", grupo);
        }

        // Highest NOTA comes first.
        sql += " ORDER BY NOTA DESC";

        return this.getRepositorio().buscarSQLDTO(sql, param, Ly_conceito.class);

    }
}
