/*
 * Reads and prepares field definitions in LY_LAYOUT_CAMPOS_RPS. The save hooks keep a sentinel:
 * preOperacao stores "BRANCOS" when no constant value is given, and listar turns that back into
 * null in the valorConstante column. Records whose registro is XML must carry a level, while other
 * records get level 0 when none is set.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.rn.dao.ServicoLayoutCamposRpsDAOBase;
import techne.lyceum.nucleo.tabela.Ly_layout_campos_rps;
import techne.lyceum.util.Validacoes;

@Service(value = "servicoLayoutCamposRpsDAO")
public class ServicoLayoutCamposRpsDAOImpl extends ServicoLayoutCamposRpsDAOBase implements ServicoLayoutCamposRpsDAO {

	@Override
	public List<Ly_layout_campos_rps> listar(String layout, String registro, String ordem, String tipo) {

		// The CASE adds the column valorConstante: a stored "BRANCOS" reads as null, any other
		// value passes through unchanged.
		String sql = "select *, CASE WHEN VALOR_CONSTANTE = 'BRANCOS' THEN NULL ELSE VALOR_CONSTANTE END as valorConstante FROM LY_LAYOUT_CAMPOS_RPS where 1=1 ";

		DataMap param = new DataMap();

		// As with the other filters, a blank argument adds no condition.
		if (!Validacoes.ehNullOuVazio(layout)) {
			sql += "and LAYOUT = :layout ";
			param.put("layout", layout);
		}

		if (!Validacoes.ehNullOuVazio(registro)) {
			sql += "and REGISTRO = :registro ";
			param.put("registro", registro);
		}

		if (!Validacoes.ehNullOuVazio(ordem)) {
			sql += "and ORDEM = :ordem ";
			param.put("ordem", ordem);
		}

		if (!Validacoes.ehNullOuVazio(tipo)) {
			sql += "and TIPO = :tipo ";
			param.put("tipo", tipo);
		}

		sql += "ORDER BY SEQ, NIVEL, CAMPO, POSICAO_INICIAL";

		return (List<Ly_layout_campos_rps>) this.getRepositorio().buscarSQLDTO(sql, param, Ly_layout_campos_rps.class);
	}

	@Override
	protected void validarOperacao(Ly_layout_campos_rps entidadeVelha, Ly_layout_campos_rps entidadeNova, OperacaoDAO operacao) {
		
		// Only inserts and updates are checked; a registro of "xml" in any letter case with no
		// nivel fails the required-field check labelled Nível.
		if ( (operacao.equals(OperacaoDAO.ALTERACAO) || operacao.equals(OperacaoDAO.INSERCAO)) 
			&& !Validacoes.ehNullOuVazio(entidadeNova.getRegistro()) && entidadeNova.getRegistro().equalsIgnoreCase("XML") ) {
			Validacoes.validarCampoObrigatorio(entidadeNova.getNivel(), "N\u00edvel");
		}
		
	}

	@Override
	protected void preOperacao(Ly_layout_campos_rps entidadeVelha,Ly_layout_campos_rps entidadeNova, OperacaoDAO operacao) {
	
		if ( operacao.equals(OperacaoDAO.ALTERACAO) || operacao.equals(OperacaoDAO.INSERCAO) ) {
			if ( Validacoes.ehNullOuVazio(entidadeNova.getValor_constante()) ) {
				entidadeNova.setValor_constante("BRANCOS");
			}
			// For example registro "HEADER" with nivel null is saved with nivel 0, while an XML
			// record keeps its nivel as given.
			if ( !Validacoes.ehNullOuVazio(entidadeNova.getRegistro()) && !entidadeNova.getRegistro().equalsIgnoreCase("XML") 
				&& Validacoes.ehNullOuVazio(entidadeNova.getNivel()) ) {
				Short zero = 0;
				entidadeNova.setNivel(zero);
				
			}

		}

	}

}
