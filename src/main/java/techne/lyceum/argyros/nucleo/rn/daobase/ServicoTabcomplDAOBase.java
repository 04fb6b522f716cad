package techne.lyceum.argyros.nucleo.rn.daobase;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import techne.TechneApplicationException;
import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.data.ServicoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.argyros.nucleo.tabela.Ay_tabcompl;

/**
 * Servico de acesso e validacoes de dados para a classe Ay_tabcompl.
 * 
 * @generated
 */
public abstract class ServicoTabcomplDAOBase extends ServicoDAO<Ay_tabcompl> {

	/**
	 * Construtor.
	 */
	public ServicoTabcomplDAOBase() {
	}

	/**
	 
	 * @return nome da tabela AY_TABCOMPL
	 * 
	 * @generated
	 */
	public String getTabela() {
		return "AY_TABCOMPL";
	}
	
	/**
	 
	 * @return Arraylist de Datamap contendo as definicoes de todas as colunas da tabela AY_TABCOMPL
	 * 
	 * @generated
	 */
	public List<DataMap> getDefinicaoColunas() {

		List<DataMap> listaColunas = new ArrayList<DataMap>();

		DataMap itemcc_itemcc = new DataMap();
		itemcc_itemcc.put("nomeColuna","ITEMCC_ITEMCC");
		itemcc_itemcc.put("tipoColuna","varchar");
		itemcc_itemcc.put("tamanhoColuna",15);
		listaColunas.add(itemcc_itemcc);

		DataMap orc_ano = new DataMap();
		orc_ano.put("nomeColuna","ORC_ANO");
		orc_ano.put("tipoColuna","numeric");
		orc_ano.put("tamanhoColuna",4);
		listaColunas.add(orc_ano);

		DataMap valitem = new DataMap();
		valitem.put("nomeColuna","VALITEM");
		valitem.put("tipoColuna","varchar");
		valitem.put("tamanhoColuna",20);
		listaColunas.add(valitem);

		DataMap nome = new DataMap();
		nome.put("nomeColuna","NOME");
		nome.put("tipoColuna","varchar");
		nome.put("tamanhoColuna",50);
		listaColunas.add(nome);

		return listaColunas;
	}

	/**
	 * Obtem mensagem.
	 * @param chave
	 * @generated
	 */
	public String getErrorMessage(String chave) {

		if (chave.equals("lyceum.ay_tabcompl.cadastro.campo.itemcc_itemcc.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Campo itemcc_itemcc não informado.";
		}
		if (chave.equals("lyceum.ay_tabcompl.cadastro.tamanho.campo.itemcc_itemcc.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo itemcc_itemcc não permitido.";
		}
		if (chave.equals("lyceum.ay_tabcompl.cadastro.campo.orc_ano.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Campo orc_ano não informado.";
		}
		if (chave.equals("lyceum.ay_tabcompl.cadastro.tamanho.campo.orc_ano.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo orc_ano não permitido.";
		}
		if (chave.equals("lyceum.ay_tabcompl.cadastro.campo.valitem.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Campo valitem não informado.";
		}
		if (chave.equals("lyceum.ay_tabcompl.cadastro.tamanho.campo.valitem.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo valitem não permitido.";
		}
		if (chave.equals("lyceum.ay_tabcompl.cadastro.tamanho.campo.nome.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo nome não permitido.";
		}
		if (chave.equals("lyceum.ay_tabcompl.cadastro.tabcompl.nao.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tabcompl não cadastrado.";
		}
		if (chave.equals("lyceum.ay_tabcompl.cadastro.tabcompl.ja.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tabcompl já cadastrado.";
		}
		if (chave.equals("lyceum.ay_tabcompl.cadastro.insercao.nao.permitida.nao.existe.itemcc.associado.a.tabcompl")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Inserção não permitida: não existe Itemcc associado a Tabcompl.";
		}
		if (chave.equals("lyceum.ay_tabcompl.cadastro.alteracao.nao.permitida.nao.existe.itemcc.associado.a.tabcompl")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Alteração não permitida: não existe Itemcc associado a Tabcompl.";
		}
		if (chave.equals("lyceum.ay_tabcompl.cadastro.insercao.nao.permitida.nao.existe.orcamento.associado.a.tabcompl")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Inserção não permitida: não existe Orcamento associado a Tabcompl.";
		}
		if (chave.equals("lyceum.ay_tabcompl.cadastro.alteracao.nao.permitida.nao.existe.orcamento.associado.a.tabcompl")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Alteração não permitida: não existe Orcamento associado a Tabcompl.";
		}

		return chave;
	}

	/**
	 * Validacoes de nao nulo na entidade.
	 * @param entidade
	 * @param validaIdentity
	 * @generated
	 */
	protected void validarNull(Ay_tabcompl entidade, boolean validaIdentity) {

		if (Validacoes.ehNullOuVazio(entidade.getItemcc_itemcc())) {
			throw new LyceumException(getErrorMessage("lyceum.ay_tabcompl.cadastro.campo.itemcc_itemcc.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getOrc_ano())) {
			throw new LyceumException(getErrorMessage("lyceum.ay_tabcompl.cadastro.campo.orc_ano.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getValitem())) {
			throw new LyceumException(getErrorMessage("lyceum.ay_tabcompl.cadastro.campo.valitem.nao.informado"));
		}
	}

	/**
	 * Validacoes de tamanho de campos na entidade.
	 * @param entidade
	 * @generated
	 */
	protected void validarTamanhoCampos(Ay_tabcompl entidade) {

		if (entidade.getItemcc_itemcc() != null && entidade.getItemcc_itemcc().length() > 15) {
			throw new LyceumException(getErrorMessage("lyceum.ay_tabcompl.cadastro.tamanho.campo.itemcc_itemcc.nao.permitido"));
		}
		if (entidade.getOrc_ano() != null && entidade.getOrc_ano().toString().length() > 4) {
			throw new LyceumException(getErrorMessage("lyceum.ay_tabcompl.cadastro.tamanho.campo.orc_ano.nao.permitido"));
		}
		if (entidade.getValitem() != null && entidade.getValitem().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ay_tabcompl.cadastro.tamanho.campo.valitem.nao.permitido"));
		}
		if (entidade.getNome() != null && entidade.getNome().length() > 50) {
			throw new LyceumException(getErrorMessage("lyceum.ay_tabcompl.cadastro.tamanho.campo.nome.nao.permitido"));
		}
	}

	/**
	 * Validacoes dependendo da operacao.
	 * @param entidadeVelha
	 * @param entidadeNova
	 * @param operacao
	 * @generated
	 */
	@Override
	protected void validarCampos(Ay_tabcompl entidadeVelha, Ay_tabcompl entidadeNova, OperacaoDAO operacao) {
	
		if (operacao == OperacaoDAO.INSERCAO) {

			validarNull(entidadeNova, false);
			validarTamanhoCampos(entidadeNova);
			
		} else if (operacao == OperacaoDAO.REMOCAO) {
	
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
			
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			
			validarNull(entidadeNova, true);
			validarTamanhoCampos(entidadeNova);
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}
	}

	/**
	 * Validacoes da chave primaria dependendo da operacao.
	 * @param entidadeVelha
	 * @param entidadeNova
	 * @param operacao
	 * @generated
	 */
	@Override
	protected void validarPrimaryKey(Ay_tabcompl entidadeVelha, Ay_tabcompl entidadeNova, OperacaoDAO operacao) {
	
		if (operacao == OperacaoDAO.REMOCAO) {
	
			if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ay_tabcompl.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ay_tabcompl.cadastro.tabcompl.nao.cadastrado"));
			}
			
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			
			if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ay_tabcompl.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ay_tabcompl.cadastro.tabcompl.nao.cadastrado"));
			}
			
		} else if (operacao == OperacaoDAO.INSERCAO) {

			if (entidadeNova.getPK() != null && getRepositorio().existePK(entidadeNova.getPK(), Ay_tabcompl.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ay_tabcompl.cadastro.tabcompl.ja.cadastrado"));
			}
		}
	}

	/**
	 * Validacoes de FK em relacao a Itemcc dependendo da operacao.
	 * @param entidadeVelha
	 * @param entidadeNova
	 * @param operacao
	 * @generated
	 */
	protected void validarForeignKeyTabcomplItemccFk(Ay_tabcompl entidadeVelha, Ay_tabcompl entidadeNova, OperacaoDAO operacao) {

		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {

			if (entidadeNova.getItemcc_itemcc() == null) {
				return;
			}

			if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getItemcc_itemcc().equals(entidadeVelha.getItemcc_itemcc())) {
				return;
			}

			String query = " SELECT DISTINCT 1 FROM AY_ITEMCC WHERE  AY_ITEMCC.ITEMCC = :itemcc_itemcc ";

			Map<String, Object> params = new HashMap<String, Object>();
			params.put("itemcc_itemcc", entidadeNova.getItemcc_itemcc());

			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ay_tabcompl.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.itemcc.associado.a.tabcompl").toString()));
			}
		}
	}

	/**
	 * Validacoes de FK em relacao a Orc dependendo da operacao.
	 * @param entidadeVelha
	 * @param entidadeNova
	 * @param operacao
	 * @generated
	 */
	protected void validarForeignKeyTabcomplOrcFk(Ay_tabcompl entidadeVelha, Ay_tabcompl entidadeNova, OperacaoDAO operacao) {

		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {

			if (entidadeNova.getOrc_ano() == null) {
				return;
			}

			if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getOrc_ano().equals(entidadeVelha.getOrc_ano())) {
				return;
			}

			String query = " SELECT DISTINCT 1 FROM AY_ORCAMENTO WHERE  AY_ORCAMENTO.ANO = :orc_ano ";

			Map<String, Object> params = new HashMap<String, Object>();
			params.put("orc_ano", entidadeNova.getOrc_ano());

			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ay_tabcompl.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.orcamento.associado.a.tabcompl").toString()));
			}
		}
	}

	/**
	 * Validacoes de FK em relacao a outra tabela dependendo da operacao.
	 * @param entidadeVelha
	 * @param entidadeNova
	 * @param operacao
	 * @generated
	 */
	@Override
	protected void validarForeignKey(Ay_tabcompl entidadeVelha, Ay_tabcompl entidadeNova, OperacaoDAO operacao) {
		validarForeignKeyTabcomplItemccFk(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyTabcomplOrcFk(entidadeVelha, entidadeNova, operacao);
	}

	/**
	 * Execucao de procedure PrI.
	 * @param entidade
	 * @generated
	 */
	@Override
	protected String executePrI(Ay_tabcompl entidade) {
	

		String nomeSP = "a_APrI_AY_TABCOMPL";

		if (!existeEP(nomeSP)) {
			return null;
		}

		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call " + nomeSP + "(?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2,entidade.getItemcc_itemcc());
			stmt.setBigDecimal(3,entidade.getOrc_ano() != null ? new BigDecimal(entidade.getOrc_ano().shortValue()) : null);
			stmt.setString(4,entidade.getValitem());
			stmt.setString(5,entidade.getNome());

			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.VARCHAR);
			stmt.registerOutParameter(3, Types.NUMERIC);
			stmt.registerOutParameter(4, Types.VARCHAR);
			stmt.registerOutParameter(5, Types.VARCHAR);

			stmt.execute();

			erro = stmt.getString(1);

			entidade.setItemcc_itemcc(stmt.getString(2));
                        entidade.setOrc_ano(stmt.getShort(3));
			entidade.setValitem(stmt.getString(4));
			entidade.setNome(stmt.getString(5));


		} catch (SQLException e) {
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}

		return erro;

	}

	/**
	 * Execucao de procedure PoI.
	 * @param entidade
	 * @generated
	 */
	@Override
	protected String executePoI(Ay_tabcompl entidade) {
	

		String nomeSP = "a_APoI_AY_TABCOMPL";

		if (!existeEP(nomeSP)) {
			return null;
		}

		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call " + nomeSP + "(?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2,entidade.getItemcc_itemcc());
			stmt.setBigDecimal(3,entidade.getOrc_ano() != null ? new BigDecimal(entidade.getOrc_ano().shortValue()) : null);
			stmt.setString(4,entidade.getValitem());
			stmt.setString(5,entidade.getNome());

			stmt.registerOutParameter(1, Types.VARCHAR);

			stmt.execute();

			erro = stmt.getString(1);


		} catch (SQLException e) {
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}

		return erro;

	}

	/**
	 * Execucao de procedure PrU.
	 * @param entidadeNova
	 * @param entidadeVelha
	 * @generated
	 */
	@Override
	protected String executePrU(Ay_tabcompl entidadeNova, Ay_tabcompl entidadeVelha) {
	

		String nomeSP = "a_APrU_AY_TABCOMPL";

		if (!existeEP(nomeSP)) {
			return null;
		}

		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call " + nomeSP + "(?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2,entidadeVelha.getItemcc_itemcc());
			stmt.setBigDecimal(3,entidadeVelha.getOrc_ano() != null ? new BigDecimal(entidadeVelha.getOrc_ano().shortValue()) : null);
			stmt.setString(4,entidadeVelha.getValitem());
			stmt.setString(5,entidadeVelha.getNome());
			stmt.setString(6,entidadeNova.getItemcc_itemcc());
			stmt.setBigDecimal(7,entidadeNova.getOrc_ano() != null ? new BigDecimal(entidadeNova.getOrc_ano().shortValue()) : null);
			stmt.setString(8,entidadeNova.getValitem());
			stmt.setString(9,entidadeNova.getNome());

			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(6, Types.VARCHAR);
			stmt.registerOutParameter(7, Types.NUMERIC);
			stmt.registerOutParameter(8, Types.VARCHAR);
			stmt.registerOutParameter(9, Types.VARCHAR);

			stmt.execute();

			erro = stmt.getString(1);

			entidadeNova.setItemcc_itemcc(stmt.getString(6));
                        entidadeNova.setOrc_ano(stmt.getShort(7));
			entidadeNova.setValitem(stmt.getString(8));
			entidadeNova.setNome(stmt.getString(9));


		} catch (SQLException e) {
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}

		return erro;

	}

	/**
	 * Execucao de procedure PoU.
	 * @param entidadeNova
	 * @param entidadeVelha
	 * @generated
	 */
	@Override
	protected String executePoU(Ay_tabcompl entidadeNova, Ay_tabcompl entidadeVelha) {
	

		String nomeSP = "a_APoU_AY_TABCOMPL";

		if (!existeEP(nomeSP)) {
			return null;
		}

		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call " + nomeSP + "(?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2,entidadeVelha.getItemcc_itemcc());
			stmt.setBigDecimal(3,entidadeVelha.getOrc_ano() != null ? new BigDecimal(entidadeVelha.getOrc_ano().shortValue()) : null);
			stmt.setString(4,entidadeVelha.getValitem());
			stmt.setString(5,entidadeVelha.getNome());
			stmt.setString(6,entidadeNova.getItemcc_itemcc());
			stmt.setBigDecimal(7,entidadeNova.getOrc_ano() != null ? new BigDecimal(entidadeNova.getOrc_ano().shortValue()) : null);
			stmt.setString(8,entidadeNova.getValitem());
			stmt.setString(9,entidadeNova.getNome());

			stmt.registerOutParameter(1, Types.VARCHAR);

			stmt.execute();

			erro = stmt.getString(1);


		} catch (SQLException e) {
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}

		return erro;

	}

	/**
	 * Execucao de procedure PrD.
	 * @param entidade
	 * @generated
	 */
	@Override
	protected String executePrD(Ay_tabcompl entidade) {
	

		String nomeSP = "a_APrD_AY_TABCOMPL";

		if (!existeEP(nomeSP)) {
			return null;
		}

		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call " + nomeSP + "(?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2,entidade.getItemcc_itemcc());
			stmt.setBigDecimal(3,entidade.getOrc_ano() != null ? new BigDecimal(entidade.getOrc_ano().shortValue()) : null);
			stmt.setString(4,entidade.getValitem());
			stmt.setString(5,entidade.getNome());

			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.VARCHAR);
			stmt.registerOutParameter(3, Types.NUMERIC);
			stmt.registerOutParameter(4, Types.VARCHAR);
			stmt.registerOutParameter(5, Types.VARCHAR);

			stmt.execute();

			erro = stmt.getString(1);

			entidade.setItemcc_itemcc(stmt.getString(2));
                        entidade.setOrc_ano(stmt.getShort(3));
			entidade.setValitem(stmt.getString(4));
			entidade.setNome(stmt.getString(5));


		} catch (SQLException e) {
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}

		return erro;

	}

	/**
	 * Execucao de procedure PoD.
	 * @param entidade
	 * @generated
	 */
	@Override
	protected String executePoD(Ay_tabcompl entidade) {
	

		String nomeSP = "a_APoD_AY_TABCOMPL";

		if (!existeEP(nomeSP)) {
			return null;
		}

		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call " + nomeSP + "(?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2,entidade.getItemcc_itemcc());
			stmt.setBigDecimal(3,entidade.getOrc_ano() != null ? new BigDecimal(entidade.getOrc_ano().shortValue()) : null);
			stmt.setString(4,entidade.getValitem());
			stmt.setString(5,entidade.getNome());

			stmt.registerOutParameter(1, Types.VARCHAR);

			stmt.execute();

			erro = stmt.getString(1);


		} catch (SQLException e) {
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}

		return erro;

	}
}
