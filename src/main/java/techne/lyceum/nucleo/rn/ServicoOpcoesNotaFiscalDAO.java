/*
 * Extends the generic IServicoDAO contract for Ly_opcoes_nota_fiscal with lookups keyed by a type
 * code, an owner code and an invoice series.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_opcoes_nota_fiscal;

public interface ServicoOpcoesNotaFiscalDAO extends IServicoDAO<Ly_opcoes_nota_fiscal> {

	List<Ly_opcoes_nota_fiscal> listarOpcoesNotaFiscalEletronica(String tipo, String faculdade, String nserie);

	List<DataMap> listarUnidadeDeAcordoComTipo(String tipo, String codigo, String nome);

	Ly_opcoes_nota_fiscal obter(String faculdade, String tipo, String notaFiscalSerie);

	DataMap listarCobrancaOuBoleto(String faculdade, String nfSerie);

}
