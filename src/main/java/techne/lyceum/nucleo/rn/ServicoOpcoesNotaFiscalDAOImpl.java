/*
 * Reads invoice options from LY_OPCOES_NOTA_FISCAL, whose FACULDADE column holds a unit, company
 * or maintainer code depending on TIPO. Both list methods use the same case-insensitive dispatch:
 * U selects LY_FACULDADE, E selects LY_EMPRESA, and any other value falls through to
 * LY_MANTENEDORA. Optional code, name or series filters are then appended and bound as named
 * parameters. obter and listarCobrancaOuBoleto instead run fixed single-row lookups through the
 * inherited repository.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.rn.dao.ServicoOpcoesNotaFiscalDAOBase;
import techne.lyceum.nucleo.tabela.Ly_opcoes_nota_fiscal;
import techne.lyceum.util.Validacoes;

@Service("ServicoOpcoesNotaFiscalDAO")
public class ServicoOpcoesNotaFiscalDAOImpl extends ServicoOpcoesNotaFiscalDAOBase implements ServicoOpcoesNotaFiscalDAO{

	@Override
	protected void validarOperacao(Ly_opcoes_nota_fiscal entidadeVelha, Ly_opcoes_nota_fiscal entidadeNova,
			OperacaoDAO operacao) {
	}

	@Override
	protected void preOperacao(Ly_opcoes_nota_fiscal entidadeVelha, Ly_opcoes_nota_fiscal entidadeNova,
			OperacaoDAO operacao) {
		
	}

	@Override
	public List<Ly_opcoes_nota_fiscal> listarOpcoesNotaFiscalEletronica(String tipo, String faculdade, String nserie) {
		String sql;
		
		// A null or empty tipo skips every query, and the method returns null rather than an empty
		// list.
		if(!Validacoes.ehNullOuVazio(tipo)) {
			if(tipo.equalsIgnoreCase("U")) {
				sql = " SELECT O.*,F.NOME_COMP FROM LY_OPCOES_NOTA_FISCAL O "
						+ " INNER JOIN LY_FACULDADE F ON F.FACULDADE = O.FACULDADE"
						+ " WHERE O.TIPO = 'U' ";
			}else if(tipo.equalsIgnoreCase("E")) {
				// Company names are stored in NOME, aliased here as NOME_COMP so the DTO mapping
				// reads the same column as in the other branches.
				sql = " SELECT O.*, E.NOME AS NOME_COMP FROM LY_OPCOES_NOTA_FISCAL O "
						+ " INNER JOIN LY_EMPRESA E ON E.EMPRESA = O.FACULDADE"
						+ " WHERE O.TIPO = 'E' ";
			}else {
				// Any tipo other than U or E lands here, so tipo X returns maintainer options
				// filtered by TIPO 'M'; the INNER JOIN drops options whose code has no row in the
				// joined table.
				sql = " SELECT O.*, M.NOME_COMP FROM LY_OPCOES_NOTA_FISCAL O "
						+ " INNER JOIN LY_MANTENEDORA M ON M.MANTENEDORA = O.FACULDADE"
						+ " WHERE O.TIPO = 'M' ";
			}				

			DataMap params = new DataMap();
			
			if (!Validacoes.ehNullOuVazio(faculdade)) {
				sql += " AND O.FACULDADE = :faculdade ";
				params.put("faculdade", faculdade);
			}
			if (!Validacoes.ehNullOuVazio(nserie)) {
				sql += " AND O.NOTA_FISCAL_SERIE = :nserie ";
				params.put("nserie", nserie);
			}
					
			sql+= " ORDER BY O.FACULDADE, O.TIPO ";
			
			return getRepositorio().buscarSQLDTO(sql, params, Ly_opcoes_nota_fiscal.class);						
		}
		return null;
	}

	@Override
	public List<DataMap> listarUnidadeDeAcordoComTipo(String tipo, String codigo, String nome) {
		DataMap params = new DataMap();
			
		String sql;		
		
		// tipo must be non-null, since equalsIgnoreCase is called on it directly; each branch
		// returns its table's key as ITEM, so callers read one column name whatever the tipo.
		if (tipo.equalsIgnoreCase("U")) {	
			// Only physical units, those with FISICA 'S', are offered for type U.
			sql = " SELECT distinct FACULDADE as ITEM, NOME_COMP from LY_FACULDADE WHERE FISICA = 'S' ";
			
			if (!Validacoes.ehNullOuVazio(nome)) {		
				sql += " AND NOME_COMP like :nome ";
				params.put("nome","%"+nome+"%");
			}
			
			if (!Validacoes.ehNullOuVazio(codigo)) {		
				sql += " AND FACULDADE = :codigo ";
				params.put("codigo",codigo);
			}
			sql += " ORDER BY FACULDADE ";
			
		}else if(tipo.equalsIgnoreCase("E")) {
			sql = " SELECT distinct EMPRESA as ITEM, NOME as NOME_COMP from LY_EMPRESA WHERE 1=1 ";
			
			if (!Validacoes.ehNullOuVazio(nome)) {		
				sql += " AND NOME like :nome ";				
				params.put("nome","%"+nome+"%");
			}
			
			if (!Validacoes.ehNullOuVazio(codigo)) {							
				sql += " AND EMPRESA = :codigo ";
				params.put("codigo",codigo);
			}
			sql += " ORDER BY EMPRESA ";
			
		}else {
			sql = " SELECT distinct MANTENEDORA as ITEM, NOME_COMP from LY_MANTENEDORA WHERE 1=1 ";
			
			if (!Validacoes.ehNullOuVazio(nome)) {		
				sql += " AND NOME_COMP like :nome ";				
				params.put("nome","%"+nome+"%");
			}
			
			if (!Validacoes.ehNullOuVazio(codigo)) {							
				sql += " AND MANTENEDORA = :codigo ";
				params.put("codigo",codigo);
			}
			sql += " ORDER BY MANTENEDORA ";
		}
				
		return getRepositorio().buscarSqlMap(sql, params);
	}

	@Override
	public Ly_opcoes_nota_fiscal obter(String faculdade, String tipo, String notaFiscalSerie) {
		// All three key parts are bound as equality tests, so a null argument matches no row under
		// SQL null comparison.
		String sql = "select * from LY_OPCOES_NOTA_FISCAL where FACULDADE = :faculdade and TIPO = :tipo and NOTA_FISCAL_SERIE = :notaFiscalSerie";
		
		DataMap param = new DataMap();
		param.put("faculdade", faculdade);
		param.put("tipo", tipo);
		param.put("notaFiscalSerie", notaFiscalSerie);
		
		return getRepositorio().buscarResultadoUnicoSQLDTO(sql, param, Ly_opcoes_nota_fiscal.class);
	}

	@Override
	public DataMap listarCobrancaOuBoleto(String faculdade, String nfSerie) {		
		// Only unit-type options with COBRANCA 'S' pass the filter, so any row returned always
		// carries COB 'S'.
		String sql = " SELECT ISNULL(COBRANCA, 'N') as COB FROM LY_OPCOES_NOTA_FISCAL WHERE FACULDADE = :faculdade "
				+ " AND TIPO = 'U' AND NOTA_FISCAL_SERIE = :nfSerie AND COBRANCA = 'S' "; 

		DataMap params = new DataMap();		
		params.put("faculdade", faculdade);
		params.put("nfSerie", nfSerie);

		return getRepositorio().buscaResultadoUnicoSql(sql, params);
	}

}
