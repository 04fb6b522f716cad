/*
 * Validates and lists enrollment situation detail rows in LY_SIT_DETALHE_MATRICULA. Before an
 * insert or update is saved, validarOperacao runs one of two existence queries through the
 * inherited repository. Together they keep each SIT_LYCEUM to at most one row marked PADRAO 'S'.
 * Removals are not checked.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.rn.dao.ServicoSitDetalheMatriculaDAOBase;
import techne.lyceum.nucleo.tabela.Ly_sit_detalhe_matricula;

@Service("ServicoStatusMatriculaDAO")
public class ServicoStatusMatriculaDAOImpl extends ServicoSitDetalheMatriculaDAOBase implements ServicoStatusMatriculaDAO 
{

	@Override
	protected void validarOperacao(Ly_sit_detalhe_matricula entidadeVelha, Ly_sit_detalhe_matricula entidadeNova, OperacaoDAO operacao) 
	{		
		
		// An insert marked as default fails if any row for the same SIT_LYCEUM already has that
		// PADRAO value; inserts not marked 'S' skip the query.
		if(operacao.equals(OperacaoDAO.INSERCAO) && entidadeNova.getPadrao().equalsIgnoreCase("S") && repeteSituacaoInsere(entidadeNova.getSit_lyceum(),entidadeNova.getPadrao()))
			throw new LyceumException(MensagemLyceum.get("ServicoStatusMatriculaDAO.validarOperacao.ja.existe.status"));
		
		// An update conflicts only with other rows, because the query excludes the row's own
		// SIT_DETALHE. Re-saving the current default passes, while setting a second detail of the
		// same situation to 'S' fails.
		if(operacao.equals(OperacaoDAO.ALTERACAO) && entidadeNova.getPadrao().equalsIgnoreCase("S") && repeteSituacaoAltera(entidadeNova.getSit_lyceum(),entidadeNova.getSit_detalhe()))
			throw new LyceumException(MensagemLyceum.get("ServicoStatusMatriculaDAO.validarOperacao.ja.existe.status"));

	}
	
	
	private boolean repeteSituacaoInsere(String situacao, String padrao)	 
	{
		DataMap param = new DataMap();
		String sql = "select * from LY_SIT_DETALHE_MATRICULA where SIT_LYCEUM = :situacao and PADRAO = :padrao ";
		param.put("situacao", situacao);
		param.put("padrao", padrao);
		 
		return getRepositorio().existeRegistroSql(sql, param);
	}
	
	private boolean repeteSituacaoAltera(String situacao,String situacaoLyceum)	 
	{
		DataMap param = new DataMap();
		String sql = "select * from LY_SIT_DETALHE_MATRICULA where (SIT_LYCEUM = :situacao and PADRAO = 'S') and SIT_DETALHE <> :situacaoLyceum"; 
		param.put("situacao", situacao);
		param.put("situacaoLyceum", situacaoLyceum);
		return getRepositorio().existeRegistroSql(sql, param);
	}

	@Override
	public List<Ly_sit_detalhe_matricula> listar() 
	{
		 
		String sql = new String("SELECT * FROM LY_SIT_DETALHE_MATRICULA");
			 
		return getRepositorio().buscarSQLDTO(sql, Ly_sit_detalhe_matricula.class);
	}

}
