/*
 * Validates and queries contract templates stored in LY_CONTRATO. Inserts and updates require the
 * document to be HTML and no larger than 20 MB. Listing narrows results through a
 * LY_CURRICULO_CONTRATO subquery when any curriculum filter is given; otherwise it can filter by
 * contract code. The document fetch returns the bytes together with a file name built from the
 * code and extension.
 */
package techne.lyceum.nucleo.rn;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.LyceumException;
import techne.lyceum.nucleo.rn.dao.ServicoContratoDAOBase;
import techne.lyceum.nucleo.tabela.Ly_contrato;
import techne.lyceum.util.Validacoes;

@Service("ServicoContratoDAO")
public class ServicoContratoDAOImpl extends ServicoContratoDAOBase implements ServicoContratoDAO {
	@Override
	protected void validarOperacao(Ly_contrato entidadeVelha,
	    Ly_contrato entidadeNova, OperacaoDAO operacao) {
		// Only inserts and updates are checked; deletions bypass both rules.
		if (operacao.equals(OperacaoDAO.INSERCAO) || operacao.equals(OperacaoDAO.ALTERACAO)) {

			// A null extension passes. Otherwise the value is compared case-insensitively without
			// a dot, so "HTML" and "htm" pass but "pdf" fails.
			if (entidadeNova.getExtensao() != null && 
						(!entidadeNova.getExtensao().equalsIgnoreCase("htm") && 
							!entidadeNova.getExtensao().equalsIgnoreCase("html"))) {
				throw new LyceumException("Arquivo inválido! O arquivo do contrato deve ser do tipo HTML.");
			}
			
			
			// The limit is 1024*1024*20 = 20,971,520 bytes. A document of exactly that size
			// passes, and one byte more fails.
			if(entidadeNova.getDocumento() != null && 
				entidadeNova.getDocumento().length > (1024 * 1024 * 20))
				{
				throw new LyceumException("O tamanho do arquivo não deve exceder 20 mega bytes.");
				}
				
		}
	
		
	}
	
	@Override
	public List<Ly_contrato> listar(String pContrato, String pCurso, String pTurno, String pCurriculo, String pSerie){
		// "WHERE 1=1" lets each optional filter be appended with a leading "and". Each filter is
		// added only when its value is neither null nor empty.
		String sSqlCurricContrato = "SELECT CONTRATO FROM LY_CURRICULO_CONTRATO WHERE 1=1";
		Map<String, Object> paramsCurric = new HashMap<String, Object>();
		
		if(!Validacoes.ehNullOuVazio(pCurso)){
			sSqlCurricContrato += " and curso = :pCurso ";
			paramsCurric.put("pCurso", pCurso);
		}
		
		if(!Validacoes.ehNullOuVazio(pTurno)){
			sSqlCurricContrato += " and turno = :pTurno ";
			paramsCurric.put("pTurno", pTurno);
		}
		
		if(!Validacoes.ehNullOuVazio(pCurriculo)){
			sSqlCurricContrato += " and curriculo = :pCurriculo ";
			paramsCurric.put("pCurriculo", pCurriculo);
		}
		
		if(!Validacoes.ehNullOuVazio(pSerie)){
			sSqlCurricContrato += " and serie = :pSerie ";
			paramsCurric.put("pSerie", pSerie);
		}
		
		
		String sql = " SELECT CONTRATO, DESCRICAO, DOCUMENTO, EXTENSAO " +
							   " FROM LY_CONTRATO " +
							   " WHERE 1=1 ";
		
		// The contract code is used only when every curriculum filter is empty. Example: pCurso
		// "X" with pContrato "C1" ignores "C1" and returns every contract linked to course "X".
		if(Validacoes.ehNullOuVazio(pCurso) && Validacoes.ehNullOuVazio(pTurno) && Validacoes.ehNullOuVazio(pCurriculo) && Validacoes.ehNullOuVazio(pSerie))
		{
			if(!Validacoes.ehNullOuVazio(pContrato))
			{
				sql += " and contrato = :pContrato ";
				Map<String, Object> params = new HashMap<String, Object>();
				params.put("pContrato", pContrato);
				return getRepositorio().buscarSQLDTO(sql, params, Ly_contrato.class);
			}
			else
				return getRepositorio().buscarSQLDTO(sql, Ly_contrato.class);
		}
		else
		{
			// The subquery text is inlined, and its named parameters travel in paramsCurric so
			// that the outer query binds them.
			sql += " and contrato in (" + sSqlCurricContrato.toString() + ") ";
			return getRepositorio().buscarSQLDTO(sql, paramsCurric, Ly_contrato.class);		
		}
	}
	
	@Override
	public DataMap listarDocumentoContrato(String pContrato){
		
		Validacoes.validarCampoObrigatorio(pContrato, "Contrato");
		
		// The document column is aliased to "data" in the returned map.
		String sql = " SELECT DOCUMENTO AS data, EXTENSAO " +
							   " FROM LY_CONTRATO " +
							   " WHERE CONTRATO = :pContrato ";
							   		
	
		Map<String, Object> params = new HashMap<String, Object>();
			params.put("pContrato", pContrato);
		
			DataMap imagem = getRepositorio().buscaResultadoUnicoSql(sql, params);
			
			if(!Validacoes.ehNullOuVazio(imagem)){
				// Example: contract "MATR" with EXTENSAO "html" gives "Contrato_MATR.html". A null
				// extension gives "Contrato_MATR".
				imagem.put("fileName", "Contrato_" + pContrato + (imagem.get("EXTENSAO") != null? "." + imagem.getString("EXTENSAO") : ""));
			}
			
			return imagem;
	}
	
	/**
	 * Unlike the other lookups, this one has no required-field check before it queries by code.
	 */
	@Override
	public Ly_contrato obterContrato(String contrato){
		
		  String sql = " SELECT * FROM LY_CONTRATO WHERE CONTRATO = :contrato ";
			Map<String, Object> params = new HashMap<String, Object>();
				params.put("contrato", contrato);
				return (Ly_contrato) getRepositorio().buscarResultadoUnicoSQLDTO(sql, params, Ly_contrato.class);
		}
}
