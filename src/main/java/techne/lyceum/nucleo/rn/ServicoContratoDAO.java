/*
 * Contract template operations: a filtered listing, document download data and lookup by code, on
 * top of the generic DAO for Ly_contrato.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_contrato;

public interface ServicoContratoDAO extends IServicoDAO<Ly_contrato> {
	public List<Ly_contrato> listar(String pContrato, String pCurso, String pTurno, String pCurriculo, String pSerie);
	public DataMap listarDocumentoContrato(String pContrato);	
	public Ly_contrato obterContrato(String contrato);
	
	
}
