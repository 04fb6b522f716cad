/*
 * Manages rows that tie a grupo to a banco, agencia, conta, convenio and carteira, optionally with
 * an empresa, and looks up companies. validarOperacao runs on inserts and updates and uses two
 * existence queries. The first keeps each grupo unique per banco/agencia/conta/convenio/carteira,
 * and the second allows at most one padrao row per grupo. incluirNaMao runs an insert through the
 * same hooks and validations in a fixed order, writes the row with native SQL, and stores the
 * returned key on the entity.
 */
package techne.lyceum.nucleo.rn;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import techne.TechneException;
import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.LyceumException;
import techne.lyceum.nucleo.rn.dao.ServicoAgregaItemCobrancaDAOBase;
import techne.lyceum.nucleo.tabela.Ly_agrega_item_cobranca;
import techne.lyceum.util.Validacoes;

@Service(value = "ServicoAgregaItemCobrancaDAO")
public class ServicoAgregaItemCobrancaDAOImpl extends ServicoAgregaItemCobrancaDAOBase implements ServicoAgregaItemCobrancaDAO {

	/**
	 * Returns all rows ordered by GRUPO. The left join keeps rows without a company, giving them a
	 * null nomeEmpresa. The codigo column joins CONVENIO and CARTEIRA with '#', so convenio 123
	 * and carteira 17 read 123#17.
	 */
	@Override
	public List<Ly_agrega_item_cobranca> listar() {

		StringBuilder sql = new StringBuilder("SELECT a.*, a.CONVENIO + '#' + a.CARTEIRA AS codigo, e.NOME as nomeEmpresa \n");
		sql.append("FROM LY_AGREGA_ITEM_COBRANCA a\n");
		sql.append("left join LY_EMPRESA e on a.EMPRESA=e.EMPRESA \n");
		sql.append("ORDER BY a.GRUPO");
		
		return getRepositorio().buscarSQLDTO(sql.toString(), Ly_agrega_item_cobranca.class);
	}

	@Override
	protected void validarOperacao(Ly_agrega_item_cobranca entidadeVelha, Ly_agrega_item_cobranca entidadeNova, OperacaoDAO operacao) {
		// The uniqueness check runs first and also enforces the six required fields, so a missing
		// field fails before the padrao check is reached.
		if (operacao.equals(OperacaoDAO.ALTERACAO) || operacao.equals(OperacaoDAO.INSERCAO)) {	
			
			// O grupo só pode ser cadastrado uma vez para o mesmo banco/agência/conta/convênio/carteira
			if (verificaExisteBancoAgenciaContaConvenioCarteiraGrupo(entidadeNova)) {
				String erro = new StringBuilder("O grupo ").append(entidadeNova.getGrupo()).append(" já está cadastrado para o banco\\agência\\conta\\convênio\\carteira.").toString();
				throw new LyceumException(erro);
			}
			
			//Se o registro for padrão, não deve existir outro registro padrão para o mesmo grupo.
			if (entidadeNova.getPadrao() != null 
					&& entidadeNova.getPadrao().equalsIgnoreCase("S") 
					&& verificaExistePadrao(entidadeNova)) {

				throw new LyceumException("Não é permitido mais de um registro marcado como padrão para o mesmo grupo.");
			}
		}
	}
	
	@Override
	public Ly_agrega_item_cobranca incluirNaMao(Ly_agrega_item_cobranca novo) {
		try {
			// Steps keep a fixed order: the pre hook and business rules, then the pre-insert
			// routine, whose non-empty message aborts. Field and key validations follow, then the
			// insert, the post-insert routine and the final hook.
			preOperacao(null, novo, OperacaoDAO.INSERCAO);
			
			validarOperacao(null, novo, OperacaoDAO.INSERCAO);
			
			String erroPre = executePrI(novo);
			if (!Validacoes.ehNullOuVazio(erroPre)) {
				throw new TechneException(erroPre);
			}
	
			validarCampos(null, novo, OperacaoDAO.INSERCAO);
			validarPrimaryKey(null, novo, OperacaoDAO.INSERCAO);
			validarUniqueKey(null, novo, OperacaoDAO.INSERCAO);
			validarForeignKey(null, novo, OperacaoDAO.INSERCAO);
			validarReferencias(null, novo, OperacaoDAO.INSERCAO);
			
			String sql = "insert into Ly_agrega_item_cobranca (GRUPO,BANCO,AGENCIA,CONTA_BANCO,CONVENIO,PADRAO,EMPRESA,CARTEIRA) "
							+ "                              values (:grupo,:banco,:agencia,:conta_banco,:convenio,:padrao,:empresa,:carteira)";
		
			Map<String, Object> param = new HashMap<>();
			param.put("grupo", novo.getGrupo());
			param.put("banco", novo.getBanco());
			param.put("agencia", novo.getAgencia());
			param.put("conta_banco", novo.getConta_banco());
			param.put("convenio", novo.getConvenio());
			param.put("padrao", novo.getPadrao());
			param.put("empresa", novo.getEmpresa());
			param.put("carteira", novo.getCarteira());
			
			String retorno = getRepositorio().executaInsert(sql,param);
			// The insert returns the new key as text, and it is stored on novo before executePoI
			// and posOperacao so both see it. A non-numeric value throws NumberFormatException,
			// which the catch wraps in a RuntimeException.
			novo.setChave(new Long(retorno));
			
			String erroPos = executePoI(novo);
			if (!Validacoes.ehNullOuVazio(erroPos)) {
				throw new TechneException(erroPos);
			}
			
			posOperacao(null, novo, OperacaoDAO.INSERCAO);
			
			return novo;
		} catch (Exception e) {
			// TechneException, including LyceumException raised by the validations, propagates
			// unchanged. Any other exception is rethrown as a RuntimeException that keeps its
			// message and wraps it as the cause.
			if (e instanceof TechneException) {
				throw (TechneException)e;
			}
			throw new RuntimeException(e.getMessage(), e);
		}
	}
	
	@Override
	public List<DataMap> listarEmpresas(String empresa,  String nome){
		 
		 // The 'where 1 = 1' clause lets each optional filter begin with AND; with neither filter
		 // given, every company is returned.
		 StringBuilder sql= new StringBuilder("select * from ly_empresa where 1 = 1 ");
		
		 DataMap params = new DataMap();
		
		 if(!Validacoes.ehNullOuVazio(empresa)) {
			 sql.append(" AND EMPRESA = :empresa ");
			 params.put("empresa", empresa);
		 }
		 
		 if(!Validacoes.ehNullOuVazio(nome)) {
			 sql.append(" AND NOME LIKE :nome ");
			 // The name is wrapped in % for a contains match, so 'ab' becomes '%ab%'.
			 params.put("nome", "%"+nome+"%");
		 }
		 
		 sql.append(" order by EMPRESA");
		
		 List<DataMap> retorno = getRepositorio().buscarSqlMap(sql.toString(), params);
				 
		 return retorno;
	}
	
	/**
	 * Looks for another padrao row. On updates the row's own chave is excluded. A null grupo drops
	 * the grupo filter, so any padrao row in the table counts.
	 */
	private boolean verificaExistePadrao(Ly_agrega_item_cobranca novo) {
		
		DataMap param = new DataMap();
		
		String sql = "SELECT 1 FROM ly_agrega_item_cobranca where padrao = 'S'";
		
		if (novo.getChave() != null) {
			sql += " and chave <> :chave ";
			param.put("chave", novo.getChave());
		}
		
		if (novo.getGrupo() != null) {
			sql += " and grupo = :grupo ";
			param.put("grupo", novo.getGrupo());
		}
		
		return getRepositorio().existeRegistroSql(sql, param);
	}
	
	/**
	 * Required-field checks fail before any query runs. The 'conta' parameter binds the
	 * conta_banco column, and a non-null chave excludes the row being updated so it does not
	 * collide with itself.
	 */
	@Transactional
	private boolean verificaExisteBancoAgenciaContaConvenioCarteiraGrupo(Ly_agrega_item_cobranca novo) {

		Validacoes.validarCampoObrigatorio(novo.getBanco(), "Banco");
		Validacoes.validarCampoObrigatorio(novo.getAgencia(), "Agência");
		Validacoes.validarCampoObrigatorio(novo.getConta_banco(), "Conta");
		Validacoes.validarCampoObrigatorio(novo.getCarteira(), "Carteira");
		Validacoes.validarCampoObrigatorio(novo.getConvenio(), "Convênio");
		Validacoes.validarCampoObrigatorio(novo.getGrupo(), "Grupo");
		
		DataMap param = new DataMap();
		
		param.put("banco", novo.getBanco());
		param.put("agencia", novo.getAgencia());
		param.put("conta", novo.getConta_banco());
		param.put("carteira", novo.getCarteira());
		param.put("convenio", novo.getConvenio());
		param.put("grupo", novo.getGrupo());
		
		String sql = "SELECT 1 FROM ly_agrega_item_cobranca where banco = :banco "
				+ " and agencia = :agencia "
				+ " and conta_banco = :conta "
				+ " and carteira = :carteira "
				+ " and convenio = :convenio "
				+ " and grupo = :grupo ";
		
		if (novo.getChave() != null) {
			sql += " and chave <> :chave ";
			param.put("chave", novo.getChave());
		}
		
		return getRepositorio().existeRegistroSql(sql, param);
	}

}
