/*
 * Manages rows of LY_LAYOUT_IMP_LINHAS, numbering lines per layout. On insert, preOperacao asks
 * definirLinha for the next number, so a new line lands after the highest existing line of its
 * layout; listar returns lines sorted by that number.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.rn.dao.ServicoLayoutImpLinhasDAOBase;
import techne.lyceum.nucleo.tabela.Ly_layout_imp_linhas;
import techne.lyceum.util.Validacoes;

@Service(value = "ServicoLayoutImpLinhasDAO")
public class ServicoLayoutImpLinhasDAOImpl extends ServicoLayoutImpLinhasDAOBase implements ServicoLayoutImpLinhasDAO{
	
	
	
	
	/**
	 * 
	 * Define a proxima linha a ser colocada
	 * 
	 * @param layout
	 * @return
	 */
	private Short definirLinha(String layout) {
		
		// MAX(LINHA)+1 is null when the layout has no lines, so isnull turns it into 0: an empty
		// layout starts at 0, and one whose highest line is 4 gets 5.
		StringBuilder sql = new StringBuilder("select isnull((MAX(LINHA)+1),0) as LINHA from LY_LAYOUT_IMP_LINHAS where 1=1 ");
		
		DataMap param = new DataMap();
		
		// Unlike listar, the layout filter here is always applied, even when the layout is blank.
		sql.append(" AND LAYOUT = :layout ");
		param.put("layout", layout);
		
		DataMap retorno = getRepositorio().buscaResultadoUnicoSql(sql.toString(), param);
		
		return retorno.getShort("LINHA");
	}
	
	
	@Override
	protected void validarOperacao(Ly_layout_imp_linhas entidadeVelha,
			Ly_layout_imp_linhas entidadeNova, OperacaoDAO operacao) {

	}	
	
	
	@Override
	protected void preOperacao(Ly_layout_imp_linhas entidadeVelha,
			Ly_layout_imp_linhas entidadeNova, OperacaoDAO operacao) {
		
		// Only inserts get a new number; an update keeps the line number it already has.
		if (operacao.equals(OperacaoDAO.INSERCAO)) {
			entidadeNova.setLinha(definirLinha(entidadeNova.getLayout()));
		}
		
	}
	
	
	@Override
	public List<Ly_layout_imp_linhas> listar( String layout) {
		
		StringBuilder sql = new StringBuilder("SELECT * FROM LY_LAYOUT_IMP_LINHAS where 1=1 ");
        
        DataMap param = new DataMap();
		
		// A blank layout skips the filter and lists the lines of every layout.
		if (!Validacoes.ehNullOuVazio(layout)) {
			sql.append(" AND LAYOUT = :layout ");
			param.put("layout", layout);
		}
        
        
		sql.append("ORDER BY LINHA");

		return (List<Ly_layout_imp_linhas>) this.getRepositorio().buscarSQLDTO(sql.toString(), param, Ly_layout_imp_linhas.class);
	}



}
