/*
 * Validates and adjusts standard scholarship offers through two DAO hooks, and lists them for
 * display. Both hooks act only on INSERCAO and ALTERACAO. preOperacao requires the discount type
 * and value and stores a "Percentual" value as a fraction. validarOperacao checks required fields,
 * the allowed discount types, date order, the 1900 year floor and the 100 percent ceiling. listar
 * scales percentage values back up, so the screen shows whole percents while the table holds
 * fractions.
 */
package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.List;

import org.springframework.stereotype.Service;

import techne.data.OperacaoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.LyceumException;
import techne.lyceum.nucleo.rn.dao.ServicoOfertaBolsasPadraoDAOBase;
import techne.lyceum.nucleo.tabela.Ly_oferta_bolsas_padrao;

@Service("servicoOfertaBolsasPadraoDAO")
public class ServicoOfertaBolsasPadraoDAOImpl extends ServicoOfertaBolsasPadraoDAOBase
        implements ServicoOfertaBolsasPadraoDAO {

    @Override
    protected void preOperacao(Ly_oferta_bolsas_padrao entidadeVelha, Ly_oferta_bolsas_padrao entidadeNova,
            OperacaoDAO operacao) {
        // Deletions and any other operation pass through unchanged, so only inserted or altered
        // rows are converted.
        if(operacao.equals(OperacaoDAO.INSERCAO) || operacao.equals(OperacaoDAO.ALTERACAO)) {
            // These are checked here as well as in validarOperacao because the conversion below
            // calls methods on both fields.
            Validacoes.validarCampoObrigatorio(entidadeNova.getPerc_valor(), "Tipo de Desconto");
            Validacoes.validarCampoObrigatorio(entidadeNova.getValor(), "Valor do Desconto");

            // Stores the percentage as a fraction: 15 becomes 0.15. Only the spelling
            // "Percentual" is converted, in any letter case. Dividing by 100 always terminates, so divide without a
            // scale cannot throw here.
            if(entidadeNova.getPerc_valor().equalsIgnoreCase("Percentual")) {
                entidadeNova.setValor(entidadeNova.getValor().divide(new BigDecimal("100")));
            }
        }
    }

    @Override
    protected void validarOperacao(Ly_oferta_bolsas_padrao entidadeVelha, Ly_oferta_bolsas_padrao entidadeNova,
            OperacaoDAO operacao) {
        if(operacao.equals(OperacaoDAO.INSERCAO) || operacao.equals(OperacaoDAO.ALTERACAO)) {
            Validacoes.validarCampoObrigatorio(entidadeNova.getBolsa(), "Bolsa");
            Validacoes.validarCampoObrigatorio(entidadeNova.getDescricao(), "Descrição");
            Validacoes.validarCampoObrigatorio(entidadeNova.getMesini(), "Mês Inicial");
            Validacoes.validarCampoObrigatorio(entidadeNova.getAnoini(), "Ano inicial");
            Validacoes.validarCampoObrigatorio(entidadeNova.getTipo_bolsa(), "Tipo de Bolsa");
            Validacoes.validarCampoObrigatorio(entidadeNova.getPerc_valor(), "Tipo de Desconto");
            Validacoes.validarCampoObrigatorio(entidadeNova.getValor(), "Valor do Desconto");

            // Any other text, for example "Fixo", is rejected. Both accepted words match
            // regardless of letter case, so "VALOR" passes.
            if(!entidadeNova.getPerc_valor().equalsIgnoreCase("Percentual")
                    && !entidadeNova.getPerc_valor().equalsIgnoreCase("Valor")) {
                throw new LyceumException("Tipo de desconto deve ser Percentual ou Valor.");
            }

            // The order check runs only when both dates are filled, so a single date or no date
            // passes unchecked. Equal dates are allowed, because only a positive compareTo fails.
            if(!Validacoes.ehNullOuVazio(entidadeNova.getDtini()) && !Validacoes.ehNullOuVazio(entidadeNova.getDtfim())) {
                if(entidadeNova.getDtini().compareTo(entidadeNova.getDtfim()) > 0) {
                    throw new LyceumException("Data inicial não pode ser maior que a data final.");
                }
            }

            // The offer period follows the same pattern, with its own message.
            if(!Validacoes.ehNullOuVazio(entidadeNova.getDtini_oferta()) && !Validacoes.ehNullOuVazio(entidadeNova.getDtfim_oferta())) {
                if(entidadeNova.getDtini_oferta().compareTo(entidadeNova.getDtfim_oferta()) > 0) {
                    throw new LyceumException("Data inicial de oferta não pode ser maior que a data final de oferta.");
                }
            }

            // Anoini was required above, so it is present here. A year of 1899 fails and 1900
            // passes.
            if(entidadeNova.getAnoini().shortValue() < 1900) {
                throw new LyceumException("Ano não pode ser inferior a 1900.");
            }

            // Anofim is optional, so it is checked against the same floor only when present.
            if(!Validacoes.ehNullOuVazio(entidadeNova.getAnofim()) && entidadeNova.getAnofim().shortValue() < 1900) {
                throw new LyceumException("Ano não pode ser inferior a 1900.");
            }

            // The limit is 100 in whole percent and applies only to the "Percentual" type, in any letter case.
            if(entidadeNova.getValor().compareTo(new BigDecimal(100)) > 0
                    && entidadeNova.getPerc_valor().equalsIgnoreCase("Percentual")) {
                throw new LyceumException("Valor do desconto em percentual não pode ser maior que 100.");
            }
        }
    }

    @Override
    public List<Ly_oferta_bolsas_padrao> listar() {
        // The inner join drops any offer whose tipo_bolsa has no matching row in LY_tipo_BOLSA.
        // The alias adds TIPO_BOLSA_DESCR alongside the offer's own columns.
        String obterBolsas = "select b.*,  t.DESCRICAO AS  TIPO_BOLSA_DESCR  from Ly_oferta_bolsas_padrao b " +
                " inner join LY_tipo_BOLSA t on t.tipo_bolsa = b.tipo_bolsa ";

        List<Ly_oferta_bolsas_padrao> lista = getRepositorio().buscarSQLDTO(obterBolsas, Ly_oferta_bolsas_padrao.class);

        //Devolvendo os valores à tela
        for(Ly_oferta_bolsas_padrao bolsa : lista) {
            // Percentual rows hold fractions, so they are scaled back: a stored 0.15 becomes
            // 15.00, because the product's scale is the sum of both scales (2 + 0). Valor rows are
            // returned as stored.
            if (bolsa.getPerc_valor().equalsIgnoreCase("Percentual")) {
                bolsa.setValor(bolsa.getValor().multiply(new BigDecimal("100")));
            }
        }

        return lista;
    }

}
