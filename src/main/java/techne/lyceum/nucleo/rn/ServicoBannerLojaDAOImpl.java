/*
 * Implements banner storage checks and lookups using native SQL through the inherited repository.
 * On insert and update, validarOperacao requires an ordem, rejects an ordem already used by
 * another banner of the same aplicacao, and rejects an end date before the start date, throwing
 * LyceumException in each case. obter reads a single banner by id, and listar builds its WHERE
 * clause from whichever filters are non-empty and returns results ordered by ordem.
 */
package techne.lyceum.nucleo.rn;

import java.util.Date;
import java.util.List;

import org.springframework.stereotype.Service;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.LyceumException;
import techne.lyceum.nucleo.rn.dao.ServicoBannerLojaDAOBase;
import techne.lyceum.nucleo.tabela.Ly_banner_loja;
import techne.lyceum.util.Validacoes;

@Service("servicoBannerLojaDAO")
public class ServicoBannerLojaDAOImpl extends ServicoBannerLojaDAOBase implements ServicoBannerLojaDAO {

	@Override
	protected void validarOperacao(Ly_banner_loja entidadeVelha, Ly_banner_loja entidadeNova, OperacaoDAO tipoOperacao) {
		
		if(tipoOperacao.equals(OperacaoDAO.INSERCAO) || tipoOperacao.equals(OperacaoDAO.ALTERACAO)){
			
			Validacoes.validarCampoObrigatorio(entidadeNova.getOrdem(), "Ordem");
			
			DataMap parameters = new DataMap();
			parameters.put("ordem", entidadeNova.getOrdem());
			
			String sql = "SELECT 1 FROM LY_BANNER_LOJA WHERE ORDEM = :ordem ";
			
			// On update the banner's own row is excluded, so saving it again with an unchanged
			// ordem is not treated as a duplicate; in both cases the check is scoped to the same
			// aplicacao, so ordem 3 used in one aplicacao does not block ordem 3 in another.
			if(tipoOperacao.equals(OperacaoDAO.ALTERACAO)){
				sql += " and id_banner <> :id ";
				parameters.put("id", entidadeNova.getId_banner());
				sql += " and aplicacao = :aplicacao ";
				parameters.put("aplicacao", entidadeNova.getAplicacao());
			}
			if(tipoOperacao.equals(OperacaoDAO.INSERCAO)){
				sql += " and aplicacao = :aplicacao ";
				parameters.put("aplicacao", entidadeNova.getAplicacao());
			}
			
			if(getRepositorio().existeRegistroSql(sql, parameters)){
				throw new LyceumException("Campo Ordem já cadastrado.");
			}
			
			// Dates are compared only when both are present, and equal dates pass because
			// compareTo returns 0.
			if(!Validacoes.ehNullOuVazio(entidadeNova.getDt_fim()) && !Validacoes.ehNullOuVazio(entidadeNova.getDt_ini()) && entidadeNova.getDt_fim().compareTo(entidadeNova.getDt_ini()) < 0){
				throw new LyceumException("Data final não pode ser menor que a data inicial.");
			}
		}
		
		
	}
	
	@Override
	public Ly_banner_loja obter(Long idBanner) {
		Validacoes.validarCampoObrigatorio(idBanner, "ID Banner");
		
		String sql = " SELECT * FROM LY_BANNER_LOJA WHERE ID_BANNER = :idBanner ";
		
		DataMap param = new DataMap();
		param.put("idBanner", idBanner);
		
		return (Ly_banner_loja) getRepositorio().buscarResultadoUnicoSQLDTO(sql, param, Ly_banner_loja.class);
	}

	@Override
	public List<Ly_banner_loja> listar(Date dtIni, Date dtFim, String aplicacao, QueryAttributes queryAttributes) {
		
		DataMap param = new DataMap();
		String sql = " SELECT * FROM LY_BANNER_LOJA WHERE 1 = 1 ";
		
		// A banner with no start or end date is never excluded by these bounds; passing the same
		// day as dtIni and dtFim keeps banners that began on or before it and end on or after it,
		// that is, those active on that day.
		if(!Validacoes.ehNullOuVazio(dtIni)){
			sql += " AND (DT_INI IS NULL OR DT_INI <= :dtIni ) ";
			param.put("dtIni", dtIni);
		}
		if(!Validacoes.ehNullOuVazio(dtFim)){
			sql += " AND ( DT_FIM IS NULL OR DT_FIM >= :dtFim ) ";
			param.put("dtFim", dtFim);
		}
		if(!Validacoes.ehNullOuVazio(aplicacao)){
			sql += " AND (APLICACAO = :aplicacao ) ";
			param.put("aplicacao", aplicacao);
		}
		
		sql += " ORDER BY ORDEM ";
		
		return getRepositorio().buscarSQLDTO(sql, param, Ly_banner_loja.class, queryAttributes);
	}
	

}
