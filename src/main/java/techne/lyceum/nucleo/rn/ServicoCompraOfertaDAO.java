package techne.lyceum.nucleo.rn;

import java.util.Date;
import java.util.List;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_compra_oferta;

/**
 * DAO for purchased offers. Every query except order-number generation is scoped by a company
 * code.
 */
public interface ServicoCompraOfertaDAO extends IServicoDAO<Ly_compra_oferta> {
	public List<Ly_compra_oferta> listarOfertasCompradas(Long codigoEmpresa, QueryAttributes atributos);

	public Boolean verificaSeOfertaJahFoiComprada(Long codigoOferta, Long codigoEmpresa, Long codigoAluno);
	
	public List<DataMap> listarOfertasMaisCompradas(Long codigoEmpresa);
	
	public List<DataMap> listarAlunosDasComprasDaEmpresa(Long codigoEmpresa,Long codigoOferta,Long codigoCurso,Date data,Long codigoInstituicao);
	
	/**
	 * Returns a new order number.
	 */
	public Long geraNumPedido();
}
