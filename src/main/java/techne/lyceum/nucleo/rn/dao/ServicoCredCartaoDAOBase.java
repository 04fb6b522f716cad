/*
 * Provides the base persistence logic for records in the LY_CRED_CARTAO table, whose columns hold
 * card credit data tied to a LANC_CRED value. ServicoDAO hooks overridden here check each
 * operation in layers: required fields, column lengths, primary key presence, and that the
 * referenced LANC_CRED exists in LY_LANC_CREDITO. Every failure is raised as a LyceumException
 * whose text comes from getErrorMessage, which prefers a configured MensagemLyceum entry over a
 * built-in default. Six execute methods call optional database procedures named after the table,
 * passing the record's 19 columns in getDefinicaoColunas order plus a leading message parameter.
 * Some of them copy the procedure's output back into the entity.
 */
package techne.lyceum.nucleo.rn.dao;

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
import techne.lyceum.nucleo.tabela.Ly_cred_cartao;

/**
 * Abstract base bound to Ly_cred_cartao through ServicoDAO, so every entity argument below is of
 * that type. Concrete subclasses inherit all validation and procedure wiring from here.
 */
public abstract class ServicoCredCartaoDAOBase extends ServicoDAO<Ly_cred_cartao> {

	public ServicoCredCartaoDAOBase() {
		super();
	}
	
	/**
	 * The same table name also appears inside each procedure name used by the execute methods, so
	 * a rename must touch both.
	 */
	public String getTabela() {
		return "LY_CRED_CARTAO";
	}

	/**
	 * Builds a new list on every call, so callers may modify the result without affecting later
	 * calls. It holds 19 maps in a fixed order, each with the keys nomeColuna, tipoColuna and
	 * tamanhoColuna. That order is the order the execute methods bind columns to procedure
	 * parameters 2 to 20. Each tamanhoColuna matches the limit enforced in validarTamanhoCampos,
	 * so the two must change together.
	 */
	public List<DataMap> getDefinicaoColunas() {
		List<DataMap> listaColunas = new ArrayList<DataMap>();
		// For numeric columns such as LANC_CRED, the size counts characters of the number's
		// decimal text, because validarTamanhoCampos measures toString(). It does not count bytes.
		DataMap lanc_cred = new DataMap();
		lanc_cred.put("nomeColuna", "LANC_CRED");
		lanc_cred.put("tipoColuna", "T_NUMERO");
		lanc_cred.put("tamanhoColuna", 10);
		listaColunas.add(lanc_cred);
		// Unlike the other entries, this column's type is given as plain varchar instead of a T_
		// domain name.
		DataMap cartao_credito = new DataMap();
		cartao_credito.put("nomeColuna", "CARTAO_CREDITO");
		cartao_credito.put("tipoColuna", "varchar");
		cartao_credito.put("tamanhoColuna", 40);
		listaColunas.add(cartao_credito);
		DataMap titular = new DataMap();
		titular.put("nomeColuna", "TITULAR");
		titular.put("tipoColuna", "T_ALFALARGE");
		titular.put("tamanhoColuna", 100);
		listaColunas.add(titular);
		DataMap numero_cartao = new DataMap();
		numero_cartao.put("nomeColuna", "NUMERO_CARTAO");
		numero_cartao.put("tipoColuna", "T_ALFAMEDIUM");
		numero_cartao.put("tamanhoColuna", 50);
		listaColunas.add(numero_cartao);
		// MES_VALIDADE, ANO_VALIDADE and NUM_PARCELAS are the three short-valued columns. The
		// execute methods bind them as NUMERIC and read them back with a null check.
		DataMap mes_validade = new DataMap();
		mes_validade.put("nomeColuna", "MES_VALIDADE");
		mes_validade.put("tipoColuna", "T_NUMERO_PEQUENO");
		mes_validade.put("tamanhoColuna", 3);
		listaColunas.add(mes_validade);
		DataMap ano_validade = new DataMap();
		ano_validade.put("nomeColuna", "ANO_VALIDADE");
		ano_validade.put("tipoColuna", "T_ANO");
		ano_validade.put("tamanhoColuna", 4);
		listaColunas.add(ano_validade);
		DataMap documento = new DataMap();
		documento.put("nomeColuna", "DOCUMENTO");
		documento.put("tipoColuna", "T_ALFAMEDIUM");
		documento.put("tamanhoColuna", 50);
		listaColunas.add(documento);
		DataMap num_parcelas = new DataMap();
		num_parcelas.put("nomeColuna", "NUM_PARCELAS");
		num_parcelas.put("tipoColuna", "T_NUMERO_PEQUENO");
		num_parcelas.put("tamanhoColuna", 3);
		listaColunas.add(num_parcelas);
		DataMap modalidade_pgto_ext = new DataMap();
		modalidade_pgto_ext.put("nomeColuna", "MODALIDADE_PGTO_EXT");
		modalidade_pgto_ext.put("tipoColuna", "T_ALFAMEDIUM");
		modalidade_pgto_ext.put("tamanhoColuna", 50);
		listaColunas.add(modalidade_pgto_ext);
		// The two receipt columns are the widest at 2000 characters each.
		DataMap cupom_via_cliente = new DataMap();
		cupom_via_cliente.put("nomeColuna", "CUPOM_VIA_CLIENTE");
		cupom_via_cliente.put("tipoColuna", "T_ALFAEXTRALARGE");
		cupom_via_cliente.put("tamanhoColuna", 2000);
		listaColunas.add(cupom_via_cliente);
		DataMap cupom_via_pdv = new DataMap();
		cupom_via_pdv.put("nomeColuna", "CUPOM_VIA_PDV");
		cupom_via_pdv.put("tipoColuna", "T_ALFAEXTRALARGE");
		cupom_via_pdv.put("tamanhoColuna", 2000);
		listaColunas.add(cupom_via_pdv);
		DataMap operadora = new DataMap();
		operadora.put("nomeColuna", "OPERADORA");
		operadora.put("tipoColuna", "T_ALFALARGE");
		operadora.put("tamanhoColuna", 100);
		listaColunas.add(operadora);
		DataMap nsu = new DataMap();
		nsu.put("nomeColuna", "NSU");
		nsu.put("tipoColuna", "T_CODIGO");
		nsu.put("tamanhoColuna", 20);
		listaColunas.add(nsu);
		DataMap nsu_host = new DataMap();
		nsu_host.put("nomeColuna", "NSU_HOST");
		nsu_host.put("tipoColuna", "T_CODIGO");
		nsu_host.put("tamanhoColuna", 20);
		listaColunas.add(nsu_host);
		DataMap instituicao = new DataMap();
		instituicao.put("nomeColuna", "INSTITUICAO");
		instituicao.put("tipoColuna", "T_ALFALARGE");
		instituicao.put("tamanhoColuna", 100);
		listaColunas.add(instituicao);
		DataMap codigo_autorizacao_credito = new DataMap();
		codigo_autorizacao_credito.put("nomeColuna", "CODIGO_AUTORIZACAO_CREDITO");
		codigo_autorizacao_credito.put("tipoColuna", "T_CODIGO");
		codigo_autorizacao_credito.put("tamanhoColuna", 20);
		listaColunas.add(codigo_autorizacao_credito);
		DataMap codigo_estabelecimento = new DataMap();
		codigo_estabelecimento.put("nomeColuna", "CODIGO_ESTABELECIMENTO");
		codigo_estabelecimento.put("tipoColuna", "T_CODIGO");
		codigo_estabelecimento.put("tamanhoColuna", 20);
		listaColunas.add(codigo_estabelecimento);
		DataMap data_hora_fiscal = new DataMap();
		data_hora_fiscal.put("nomeColuna", "DATA_HORA_FISCAL");
		data_hora_fiscal.put("tipoColuna", "T_CODIGO");
		data_hora_fiscal.put("tamanhoColuna", 20);
		listaColunas.add(data_hora_fiscal);
		DataMap cupom_fiscal = new DataMap();
		cupom_fiscal.put("nomeColuna", "CUPOM_FISCAL");
		cupom_fiscal.put("tipoColuna", "T_CODIGO");
		cupom_fiscal.put("tamanhoColuna", 20);
		listaColunas.add(cupom_fiscal);
		return listaColunas;						
	}

	/**
	 * Resolves a message key to display text. For each recognised key it asks MensagemLyceum for
	 * the key. If the lookup returns anything other than the key itself, that text is taken as a
	 * configured message. Otherwise the hard-coded Portuguese default for that branch is returned.
	 * For example, "lyceum.ly_cred_cartao.cadastro.credcartao.nao.cadastrado" with no configured
	 * entry ends at "CredCartao não cadastrado.". A null key throws NullPointerException at the
	 * first equals call.
	 */
	public String getErrorMessage(String chave) {
		// The lookup is made twice on success, once for the comparison and once for the return.
		// The result relies on MensagemLyceum giving the same answer both times.
		if (chave.equals("lyceum.ly_cred_cartao.cadastro.campo.lanc_cred.nao.informado")) {
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Campo lanc_cred não informado.";	
		} else if (chave.equals("lyceum.ly_cred_cartao.cadastro.tamanho.campo.lanc_cred.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo lanc_cred não permitido.";
		} else if (chave.equals("lyceum.ly_cred_cartao.cadastro.campo.cartao_credito.nao.informado")) {
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Campo cartao_credito não informado.";	
		} else if (chave.equals("lyceum.ly_cred_cartao.cadastro.tamanho.campo.cartao_credito.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo cartao_credito não permitido.";
		} else if (chave.equals("lyceum.ly_cred_cartao.cadastro.tamanho.campo.titular.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo titular não permitido.";
		} else if (chave.equals("lyceum.ly_cred_cartao.cadastro.campo.numero_cartao.nao.informado")) {
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Campo numero_cartao não informado.";	
		} else if (chave.equals("lyceum.ly_cred_cartao.cadastro.tamanho.campo.numero_cartao.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo numero_cartao não permitido.";
		} else if (chave.equals("lyceum.ly_cred_cartao.cadastro.tamanho.campo.mes_validade.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo mes_validade não permitido.";
		} else if (chave.equals("lyceum.ly_cred_cartao.cadastro.tamanho.campo.ano_validade.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo ano_validade não permitido.";
		} else if (chave.equals("lyceum.ly_cred_cartao.cadastro.campo.documento.nao.informado")) {
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Campo documento não informado.";	
		} else if (chave.equals("lyceum.ly_cred_cartao.cadastro.tamanho.campo.documento.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo documento não permitido.";
		} else if (chave.equals("lyceum.ly_cred_cartao.cadastro.tamanho.campo.num_parcelas.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo num_parcelas não permitido.";
		} else if (chave.equals("lyceum.ly_cred_cartao.cadastro.tamanho.campo.modalidade_pgto_ext.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo modalidade_pgto_ext não permitido.";
		} else if (chave.equals("lyceum.ly_cred_cartao.cadastro.tamanho.campo.cupom_via_cliente.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo cupom_via_cliente não permitido.";
		} else if (chave.equals("lyceum.ly_cred_cartao.cadastro.tamanho.campo.cupom_via_pdv.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo cupom_via_pdv não permitido.";
		} else if (chave.equals("lyceum.ly_cred_cartao.cadastro.tamanho.campo.operadora.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo operadora não permitido.";
		} else if (chave.equals("lyceum.ly_cred_cartao.cadastro.tamanho.campo.nsu.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo nsu não permitido.";
		} else if (chave.equals("lyceum.ly_cred_cartao.cadastro.tamanho.campo.nsu_host.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo nsu_host não permitido.";
		} else if (chave.equals("lyceum.ly_cred_cartao.cadastro.tamanho.campo.instituicao.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo instituicao não permitido.";
		} else if (chave.equals("lyceum.ly_cred_cartao.cadastro.tamanho.campo.codigo_autorizacao_credito.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo codigo_autorizacao_credito não permitido.";
		} else if (chave.equals("lyceum.ly_cred_cartao.cadastro.tamanho.campo.codigo_estabelecimento.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo codigo_estabelecimento não permitido.";
		} else if (chave.equals("lyceum.ly_cred_cartao.cadastro.tamanho.campo.data_hora_fiscal.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo data_hora_fiscal não permitido.";
		} else if (chave.equals("lyceum.ly_cred_cartao.cadastro.tamanho.campo.cupom_fiscal.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo cupom_fiscal não permitido.";
		} else if (chave.equals("lyceum.ly_cred_cartao.cadastro.credcartao.nao.cadastrado")) {
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "CredCartao não cadastrado.";	
		} else if (chave.equals("lyceum.ly_cred_cartao.cadastro.credcartao.ja.cadastrado")) {
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "CredCartao já cadastrado.";	
		} else if (chave.equals("lyceum.ly_cred_cartao.cadastro.insercao.nao.permitida.nao.existe.lanccredito.associado.a.credcartao")) {
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Inserção não permitida: não existe LancCredito associado a CredCartao.";	
		} else if (chave.equals("lyceum.ly_cred_cartao.cadastro.alteracao.nao.permitida.nao.existe.lanccredito.associado.a.credcartao")) {
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Alteração não permitida: não existe LancCredito associado a CredCartao.";	
		}
		// Any key not listed above is returned unchanged, so callers see the raw key as the
		// message text.
		return chave;
	}

	/**
	 * Checks the four mandatory fields in fixed order: lanc_cred, cartao_credito, numero_cartao,
	 * then documento. It throws on the first one Validacoes.ehNullOuVazio flags, so only one
	 * missing field is reported per call. Optional fields such as titular are not checked here.
	 */
	protected void validarNull(Ly_cred_cartao entidade, boolean validaIdentity) {
		if(Validacoes.ehNullOuVazio(entidade.getLanc_cred())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_cred_cartao.cadastro.campo.lanc_cred.nao.informado"));
		}
		if(Validacoes.ehNullOuVazio(entidade.getCartao_credito())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_cred_cartao.cadastro.campo.cartao_credito.nao.informado"));
		}
		if(Validacoes.ehNullOuVazio(entidade.getNumero_cartao())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_cred_cartao.cadastro.campo.numero_cartao.nao.informado"));
		}
		if(Validacoes.ehNullOuVazio(entidade.getDocumento())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_cred_cartao.cadastro.campo.documento.nao.informado"));
		}
	}
	
	/**
	 * Enforces the column widths from getDefinicaoColunas, stopping at the first field that
	 * exceeds its limit. Null fields are skipped because presence is validarNull's concern. String
	 * fields are measured by length(). Numeric fields are measured by the length of their
	 * toString() text, so a sign counts: MES_VALIDADE 1000 gives "1000", length 4, and fails the
	 * limit of 3, while -12 gives "-12", length 3, and passes.
	 */
	protected void validarTamanhoCampos(Ly_cred_cartao entidade) {
		// For example, a LANC_CRED of 12345678901 has 11 digits and exceeds the limit of 10, while
		// 9999999999 passes.
		if(entidade.getLanc_cred() != null && entidade.getLanc_cred().toString().length() > 10) {
			throw new LyceumException(getErrorMessage("lyceum.ly_cred_cartao.cadastro.tamanho.campo.lanc_cred.nao.permitido"));
		}
		if(entidade.getCartao_credito() != null && entidade.getCartao_credito().length() > 40) {
			throw new LyceumException(getErrorMessage("lyceum.ly_cred_cartao.cadastro.tamanho.campo.cartao_credito.nao.permitido"));
		}
		if(entidade.getTitular() != null && entidade.getTitular().length() > 100) {
			throw new LyceumException(getErrorMessage("lyceum.ly_cred_cartao.cadastro.tamanho.campo.titular.nao.permitido"));
		}
		if(entidade.getNumero_cartao() != null && entidade.getNumero_cartao().length() > 50) {
			throw new LyceumException(getErrorMessage("lyceum.ly_cred_cartao.cadastro.tamanho.campo.numero_cartao.nao.permitido"));
		}
		if(entidade.getMes_validade() != null && entidade.getMes_validade().toString().length() > 3) {
			throw new LyceumException(getErrorMessage("lyceum.ly_cred_cartao.cadastro.tamanho.campo.mes_validade.nao.permitido"));
		}
		if(entidade.getAno_validade() != null && entidade.getAno_validade().toString().length() > 4) {
			throw new LyceumException(getErrorMessage("lyceum.ly_cred_cartao.cadastro.tamanho.campo.ano_validade.nao.permitido"));
		}
		if(entidade.getDocumento() != null && entidade.getDocumento().length() > 50) {
			throw new LyceumException(getErrorMessage("lyceum.ly_cred_cartao.cadastro.tamanho.campo.documento.nao.permitido"));
		}
		// Same rule as the other short columns: NUM_PARCELAS 999 passes and 1000 fails.
		if(entidade.getNum_parcelas() != null && entidade.getNum_parcelas().toString().length() > 3) {
			throw new LyceumException(getErrorMessage("lyceum.ly_cred_cartao.cadastro.tamanho.campo.num_parcelas.nao.permitido"));
		}
		if(entidade.getModalidade_pgto_ext() != null && entidade.getModalidade_pgto_ext().length() > 50) {
			throw new LyceumException(getErrorMessage("lyceum.ly_cred_cartao.cadastro.tamanho.campo.modalidade_pgto_ext.nao.permitido"));
		}
		// The receipt texts allow up to 2000 characters, the largest limit in this table.
		if(entidade.getCupom_via_cliente() != null && entidade.getCupom_via_cliente().length() > 2000) {
			throw new LyceumException(getErrorMessage("lyceum.ly_cred_cartao.cadastro.tamanho.campo.cupom_via_cliente.nao.permitido"));
		}
		if(entidade.getCupom_via_pdv() != null && entidade.getCupom_via_pdv().length() > 2000) {
			throw new LyceumException(getErrorMessage("lyceum.ly_cred_cartao.cadastro.tamanho.campo.cupom_via_pdv.nao.permitido"));
		}
		if(entidade.getOperadora() != null && entidade.getOperadora().length() > 100) {
			throw new LyceumException(getErrorMessage("lyceum.ly_cred_cartao.cadastro.tamanho.campo.operadora.nao.permitido"));
		}
		if(entidade.getNsu() != null && entidade.getNsu().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_cred_cartao.cadastro.tamanho.campo.nsu.nao.permitido"));
		}
		if(entidade.getNsu_host() != null && entidade.getNsu_host().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_cred_cartao.cadastro.tamanho.campo.nsu_host.nao.permitido"));
		}
		if(entidade.getInstituicao() != null && entidade.getInstituicao().length() > 100) {
			throw new LyceumException(getErrorMessage("lyceum.ly_cred_cartao.cadastro.tamanho.campo.instituicao.nao.permitido"));
		}
		if(entidade.getCodigo_autorizacao_credito() != null && entidade.getCodigo_autorizacao_credito().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_cred_cartao.cadastro.tamanho.campo.codigo_autorizacao_credito.nao.permitido"));
		}
		if(entidade.getCodigo_estabelecimento() != null && entidade.getCodigo_estabelecimento().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_cred_cartao.cadastro.tamanho.campo.codigo_estabelecimento.nao.permitido"));
		}
		if(entidade.getData_hora_fiscal() != null && entidade.getData_hora_fiscal().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_cred_cartao.cadastro.tamanho.campo.data_hora_fiscal.nao.permitido"));
		}
		if(entidade.getCupom_fiscal() != null && entidade.getCupom_fiscal().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_cred_cartao.cadastro.tamanho.campo.cupom_fiscal.nao.permitido"));
		}
	}
	
	/**
	 * Chooses which entity to validate from the operation. Insert checks only the new values and
	 * removal checks only the old ones. An alteration checks the new entity before the old one, so
	 * a bad new value is reported first. Any other OperacaoDAO value passes without checks.
	 */
	@Override
	protected void validarCampos(Ly_cred_cartao entidadeVelha, Ly_cred_cartao entidadeNova, OperacaoDAO operacao) {
		if(operacao == OperacaoDAO.INSERCAO) {
			// Inserts pass false as the second validarNull argument; removals and alterations pass
			// true.
			validarNull(entidadeNova, false);
			validarTamanhoCampos(entidadeNova);
		} else if(operacao == OperacaoDAO.REMOCAO) {
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);						
		} else if(operacao == OperacaoDAO.ALTERACAO) {
			validarNull(entidadeNova, true);
			validarTamanhoCampos(entidadeNova);
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}
	}
	
	
	/**
	 * Consults the repository through existePK for the entity's primary key. The meaning of a null
	 * key differs by operation: removal rejects a null key outright, alteration skips the check
	 * when the new key is null, and insertion skips it when the new key is null. Operations other
	 * than these three are not checked.
	 */
	@Override
	protected void validarPrimaryKey(Ly_cred_cartao entidadeVelha, Ly_cred_cartao entidadeNova, OperacaoDAO operacao) {
		if(operacao == OperacaoDAO.REMOCAO) {
			// The null test comes first, so existePK is never called with a null key on removal.
			if(entidadeVelha.getPK() == null ||
				!getRepositorio().existePK(entidadeVelha.getPK(),Ly_cred_cartao.class)){ 
						throw new LyceumException(getErrorMessage("lyceum.ly_cred_cartao.cadastro.credcartao.nao.cadastrado"));
			}
		} else if(operacao == OperacaoDAO.ALTERACAO) {
			// The existence check uses the new entity's key, not the old one's. An alteration is
			// rejected when its new key is absent from the table.
			if(entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_cred_cartao.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_cred_cartao.cadastro.credcartao.nao.cadastrado"));
			}
		} else if((operacao == OperacaoDAO.INSERCAO) && (entidadeNova.getPK() != null)) {
			if (getRepositorio().existePK(entidadeNova.getPK(), Ly_cred_cartao.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_cred_cartao.cadastro.credcartao.ja.cadastrado"));
			}
		}
	}

	/**
	 * Ensures LANC_CRED points to an existing LY_LANC_CREDITO row on insert and alteration;
	 * removal and other operations are not checked. A null LANC_CRED is accepted without a query.
	 * During an alteration, an unchanged LANC_CRED is also accepted without re-querying. On
	 * failure, the message key is built from the operation name. For example, INSERCAO yields
	 * "lyceum.ly_cred_cartao.cadastro.insercao.nao.permitida.nao.existe.lanccredito.associado.a.credcartao".
	 */
	protected void validarForeignKeyFkLyCredCartLyLancCr(Ly_cred_cartao entidadeVelha, Ly_cred_cartao entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			if (entidadeNova.getLanc_cred() == null) {
				return;
			} else if (operacao == OperacaoDAO.ALTERACAO
					&& (entidadeNova.getLanc_cred().equals(entidadeVelha.getLanc_cred()))) {
				return;
			}

			// The query only tests for existence. DISTINCT 1 returns at most one row however many
			// parent rows match.
			StringBuilder query = new StringBuilder(" SELECT DISTINCT 1 FROM LY_LANC_CREDITO ");
			query.append("WHERE ");
			query.append(" LY_LANC_CREDITO.LANC_CRED = :lanc_cred ");

			// The value is passed as the named parameter :lanc_cred, not concatenated into the SQL
			// text.
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("lanc_cred", entidadeNova.getLanc_cred());
			// existeRegistroSql reports whether the query returned any row; no row means the
			// referenced credit entry does not exist.
			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(
						getErrorMessage("lyceum.ly_cred_cartao.cadastro." + operacao.toString().toLowerCase()
								+ ".nao.permitida.nao.existe.lanccredito.associado.a.credcartao"));
			}
		}
	}

	/**
	 * This is the only foreign key checked for this table, so this override simply delegates to
	 * that one check.
	 */
	@Override
	protected void validarForeignKey(Ly_cred_cartao entidadeVelha, Ly_cred_cartao entidadeNova, OperacaoDAO operacao) {
		validarForeignKeyFkLyCredCartLyLancCr(entidadeVelha,entidadeNova,operacao);
	}

	/**
	 * Runs the a_APrI_ procedure for an insert when existeEP finds it. It returns null when the
	 * procedure is absent, and otherwise the procedure's message from parameter 1. All 20
	 * parameters are registered as outputs, so values the procedure changes are copied back into
	 * the entity, overwriting what the caller set. The connection belongs to the repository and is
	 * left open; only the statement is closed by try-with-resources.
	 */
	@Override
	protected String executePrI(Ly_cred_cartao entidade) {
		// A null return therefore means the procedure was not called. Any other value, including
		// null read from parameter 1, comes from an actual execution.
		if(!existeEP("a_APrI_LY_CRED_CARTAO"))
			return null;
		Connection conn = getRepositorio().getConnection();
		// The empty string is never returned as is; it is replaced by the out value or the method
		// exits through an exception.
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_CRED_CARTAO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			// There are 20 placeholders: parameter 1 for the returned message, then parameters 2
			// to 20 for the 19 columns in getDefinicaoColunas order.
			// Parameter 1 goes in as null and is read back after execution as the procedure's
			// message.
			stmt.setString(1,null);
			// LANC_CRED goes in as a BigDecimal built from longValue(). The short columns below
			// use shortValue(). A null field is bound as SQL NULL.
			stmt.setBigDecimal(2, entidade.getLanc_cred() != null ? new BigDecimal(entidade.getLanc_cred().longValue()) : null);
			stmt.setString(3,entidade.getCartao_credito());
			stmt.setString(4,entidade.getTitular());
			stmt.setString(5,entidade.getNumero_cartao());
			stmt.setBigDecimal(6, entidade.getMes_validade() != null ? new BigDecimal(entidade.getMes_validade().shortValue()) : null);
			stmt.setBigDecimal(7, entidade.getAno_validade() != null ? new BigDecimal(entidade.getAno_validade().shortValue()) : null);
			stmt.setString(8,entidade.getDocumento());
			stmt.setBigDecimal(9, entidade.getNum_parcelas() != null ? new BigDecimal(entidade.getNum_parcelas().shortValue()) : null);
			stmt.setString(10,entidade.getModalidade_pgto_ext());
			stmt.setString(11,entidade.getCupom_via_cliente());
			stmt.setString(12,entidade.getCupom_via_pdv());
			stmt.setString(13,entidade.getOperadora());
			stmt.setString(14,entidade.getNsu());
			stmt.setString(15,entidade.getNsu_host());
			stmt.setString(16,entidade.getInstituicao());
			stmt.setString(17,entidade.getCodigo_autorizacao_credito());
			stmt.setString(18,entidade.getCodigo_estabelecimento());
			stmt.setString(19,entidade.getData_hora_fiscal());
			stmt.setString(20,entidade.getCupom_fiscal());
			// Registering the input positions as outputs too is what lets the procedure change
			// column values before they are stored.
			stmt.registerOutParameter(1,Types.VARCHAR);
			stmt.registerOutParameter(2,Types.NUMERIC);
			stmt.registerOutParameter(3,Types.VARCHAR);
			stmt.registerOutParameter(4,Types.VARCHAR);
			stmt.registerOutParameter(5,Types.VARCHAR);
			stmt.registerOutParameter(6,Types.NUMERIC);
			stmt.registerOutParameter(7,Types.NUMERIC);
			stmt.registerOutParameter(8,Types.VARCHAR);
			stmt.registerOutParameter(9,Types.NUMERIC);
			stmt.registerOutParameter(10,Types.VARCHAR);
			stmt.registerOutParameter(11,Types.VARCHAR);
			stmt.registerOutParameter(12,Types.VARCHAR);
			stmt.registerOutParameter(13,Types.VARCHAR);
			stmt.registerOutParameter(14,Types.VARCHAR);
			stmt.registerOutParameter(15,Types.VARCHAR);
			stmt.registerOutParameter(16,Types.VARCHAR);
			stmt.registerOutParameter(17,Types.VARCHAR);
			stmt.registerOutParameter(18,Types.VARCHAR);
			stmt.registerOutParameter(19,Types.VARCHAR);
			stmt.registerOutParameter(20,Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			// getLong gives 0 when the out value is SQL NULL, so a null LANC_CRED comes back as 0.
			// The short columns below test getObject first and keep null.
			entidade.setLanc_cred(stmt.getLong(2));
			entidade.setCartao_credito(stmt.getString(3));
			entidade.setTitular(stmt.getString(4));
			entidade.setNumero_cartao(stmt.getString(5));
			// The getObject null test keeps SQL NULL as a null Short, since getShort alone would
			// give 0.
			entidade.setMes_validade(stmt.getObject(6) == null ? null : stmt.getShort(6));
			entidade.setAno_validade(stmt.getObject(7) == null ? null : stmt.getShort(7));
			entidade.setDocumento(stmt.getString(8));
			entidade.setNum_parcelas(stmt.getObject(9) == null ? null : stmt.getShort(9));
			entidade.setModalidade_pgto_ext(stmt.getString(10));
			entidade.setCupom_via_cliente(stmt.getString(11));
			entidade.setCupom_via_pdv(stmt.getString(12));
			entidade.setOperadora(stmt.getString(13));
			entidade.setNsu(stmt.getString(14));
			entidade.setNsu_host(stmt.getString(15));
			entidade.setInstituicao(stmt.getString(16));
			entidade.setCodigo_autorizacao_credito(stmt.getString(17));
			entidade.setCodigo_estabelecimento(stmt.getString(18));
			entidade.setData_hora_fiscal(stmt.getString(19));
			entidade.setCupom_fiscal(stmt.getString(20));
			return erro;
		} catch (SQLException e) {
			// Both branches end with a TechneApplicationException carrying only the driver's
			// message text. The error code and the SQLException itself are not passed on, so
			// callers cannot tell the two cases apart.
			if(e.getErrorCode() > 50000) {
				try {
					throw new TechneApplicationException(e.getMessage());
				} catch (TechneApplicationException ey) {
					throw ey;
				}
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}
	
	/**
	 * Runs the a_APoI_ procedure with the same 20 parameters as executePrI. Only parameter 1 is
	 * registered as an output, so the entity is never modified and only the message is returned.
	 * As before, null means the procedure does not exist.
	 */
	@Override
	protected String executePoI(Ly_cred_cartao entidade) {
		if(!existeEP("a_APoI_LY_CRED_CARTAO"))
			return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_CRED_CARTAO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			// The column values are bound exactly as in executePrI, with LANC_CRED as a long-based
			// BigDecimal and the short columns as short-based BigDecimals.
			stmt.setString(1,null);
			stmt.setBigDecimal(2, entidade.getLanc_cred() != null ? new BigDecimal(entidade.getLanc_cred().longValue()) : null);
			stmt.setString(3,entidade.getCartao_credito());
			stmt.setString(4,entidade.getTitular());
			stmt.setString(5,entidade.getNumero_cartao());
			stmt.setBigDecimal(6, entidade.getMes_validade() != null ? new BigDecimal(entidade.getMes_validade().shortValue()) : null);
			stmt.setBigDecimal(7, entidade.getAno_validade() != null ? new BigDecimal(entidade.getAno_validade().shortValue()) : null);
			stmt.setString(8,entidade.getDocumento());
			stmt.setBigDecimal(9, entidade.getNum_parcelas() != null ? new BigDecimal(entidade.getNum_parcelas().shortValue()) : null);
			stmt.setString(10,entidade.getModalidade_pgto_ext());
			stmt.setString(11,entidade.getCupom_via_cliente());
			stmt.setString(12,entidade.getCupom_via_pdv());
			stmt.setString(13,entidade.getOperadora());
			stmt.setString(14,entidade.getNsu());
			stmt.setString(15,entidade.getNsu_host());
			stmt.setString(16,entidade.getInstituicao());
			stmt.setString(17,entidade.getCodigo_autorizacao_credito());
			stmt.setString(18,entidade.getCodigo_estabelecimento());
			stmt.setString(19,entidade.getData_hora_fiscal());
			stmt.setString(20,entidade.getCupom_fiscal());
			// Because positions 2 to 20 are plain inputs here, anything the procedure does to them
			// is not seen by Java.
			stmt.registerOutParameter(1,Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			return erro;
		} catch (SQLException e) {
			// SQL errors are converted to TechneApplicationException with the message text, as in
			// the other execute methods.
			if(e.getErrorCode() > 50000) {
				try {
					throw new TechneApplicationException(e.getMessage());
				} catch (TechneApplicationException ey) {
					throw ey;
				}
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

	/**
	 * Runs the a_APrU_ procedure for an update with 39 parameters. Position 1 is the message, 2 to
	 * 20 carry the old values, and 21 to 39 carry the new values, both in getDefinicaoColunas
	 * order. Column i, counting from 0, sits at i+2 for the old value and i+21 for the new; NSU at
	 * index 12 therefore uses 14 and 33. Only 1 and 21 to 39 are outputs, so the procedure can
	 * rewrite the new entity but the old one stays as passed.
	 */
	@Override
	protected String executePrU(Ly_cred_cartao entidadeNova, Ly_cred_cartao entidadeVelha) {
		if(!existeEP("a_APrU_LY_CRED_CARTAO"))
			return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_CRED_CARTAO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1,null);
			// Old values come first even though the method takes the new entity as its first
			// argument; the positions, not the argument order, must match the procedure.
			stmt.setBigDecimal(2, entidadeVelha.getLanc_cred() != null ? new BigDecimal(entidadeVelha.getLanc_cred().longValue()) : null);
			stmt.setString(3,entidadeVelha.getCartao_credito());
			stmt.setString(4,entidadeVelha.getTitular());
			stmt.setString(5,entidadeVelha.getNumero_cartao());
			stmt.setBigDecimal(6, entidadeVelha.getMes_validade() != null ? new BigDecimal(entidadeVelha.getMes_validade().shortValue()) : null);
			stmt.setBigDecimal(7, entidadeVelha.getAno_validade() != null ? new BigDecimal(entidadeVelha.getAno_validade().shortValue()) : null);
			stmt.setString(8,entidadeVelha.getDocumento());
			stmt.setBigDecimal(9, entidadeVelha.getNum_parcelas() != null ? new BigDecimal(entidadeVelha.getNum_parcelas().shortValue()) : null);
			stmt.setString(10,entidadeVelha.getModalidade_pgto_ext());
			stmt.setString(11,entidadeVelha.getCupom_via_cliente());
			stmt.setString(12,entidadeVelha.getCupom_via_pdv());
			stmt.setString(13,entidadeVelha.getOperadora());
			stmt.setString(14,entidadeVelha.getNsu());
			stmt.setString(15,entidadeVelha.getNsu_host());
			stmt.setString(16,entidadeVelha.getInstituicao());
			stmt.setString(17,entidadeVelha.getCodigo_autorizacao_credito());
			stmt.setString(18,entidadeVelha.getCodigo_estabelecimento());
			stmt.setString(19,entidadeVelha.getData_hora_fiscal());
			stmt.setString(20,entidadeVelha.getCupom_fiscal());
			// New values start at 21, directly after the 19 old columns at 2 to 20.
			stmt.setBigDecimal(21, entidadeNova.getLanc_cred() != null ? new BigDecimal(entidadeNova.getLanc_cred().longValue()) : null);
			stmt.setString(22,entidadeNova.getCartao_credito());
			stmt.setString(23,entidadeNova.getTitular());
			stmt.setString(24,entidadeNova.getNumero_cartao());
			stmt.setBigDecimal(25, entidadeNova.getMes_validade() != null ? new BigDecimal(entidadeNova.getMes_validade().shortValue()) : null);
			stmt.setBigDecimal(26, entidadeNova.getAno_validade() != null ? new BigDecimal(entidadeNova.getAno_validade().shortValue()) : null);
			stmt.setString(27,entidadeNova.getDocumento());
			stmt.setBigDecimal(28, entidadeNova.getNum_parcelas() != null ? new BigDecimal(entidadeNova.getNum_parcelas().shortValue()) : null);
			stmt.setString(29,entidadeNova.getModalidade_pgto_ext());
			stmt.setString(30,entidadeNova.getCupom_via_cliente());
			stmt.setString(31,entidadeNova.getCupom_via_pdv());
			stmt.setString(32,entidadeNova.getOperadora());
			stmt.setString(33,entidadeNova.getNsu());
			stmt.setString(34,entidadeNova.getNsu_host());
			stmt.setString(35,entidadeNova.getInstituicao());
			stmt.setString(36,entidadeNova.getCodigo_autorizacao_credito());
			stmt.setString(37,entidadeNova.getCodigo_estabelecimento());
			stmt.setString(38,entidadeNova.getData_hora_fiscal());
			stmt.setString(39,entidadeNova.getCupom_fiscal());
			// Positions 2 to 20 are deliberately not registered, since the old row is only
			// informational input.
			stmt.registerOutParameter(1,Types.VARCHAR);
			stmt.registerOutParameter(21,Types.NUMERIC);
			stmt.registerOutParameter(22,Types.VARCHAR);
			stmt.registerOutParameter(23,Types.VARCHAR);
			stmt.registerOutParameter(24,Types.VARCHAR);
			stmt.registerOutParameter(25,Types.NUMERIC);
			stmt.registerOutParameter(26,Types.NUMERIC);
			stmt.registerOutParameter(27,Types.VARCHAR);
			stmt.registerOutParameter(28,Types.NUMERIC);
			stmt.registerOutParameter(29,Types.VARCHAR);
			stmt.registerOutParameter(30,Types.VARCHAR);
			stmt.registerOutParameter(31,Types.VARCHAR);
			stmt.registerOutParameter(32,Types.VARCHAR);
			stmt.registerOutParameter(33,Types.VARCHAR);
			stmt.registerOutParameter(34,Types.VARCHAR);
			stmt.registerOutParameter(35,Types.VARCHAR);
			stmt.registerOutParameter(36,Types.VARCHAR);
			stmt.registerOutParameter(37,Types.VARCHAR);
			stmt.registerOutParameter(38,Types.VARCHAR);
			stmt.registerOutParameter(39,Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			// As in executePrI, a SQL NULL LANC_CRED from getLong becomes 0 in the new entity.
			entidadeNova.setLanc_cred(stmt.getLong(21));
			entidadeNova.setCartao_credito(stmt.getString(22));
			entidadeNova.setTitular(stmt.getString(23));
			entidadeNova.setNumero_cartao(stmt.getString(24));
			// The short columns keep null through the getObject test before getShort.
			entidadeNova.setMes_validade(stmt.getObject(25) == null ? null : stmt.getShort(25));
			entidadeNova.setAno_validade(stmt.getObject(26) == null ? null : stmt.getShort(26));
			entidadeNova.setDocumento(stmt.getString(27));
			entidadeNova.setNum_parcelas(stmt.getObject(28) == null ? null : stmt.getShort(28));
			entidadeNova.setModalidade_pgto_ext(stmt.getString(29));
			entidadeNova.setCupom_via_cliente(stmt.getString(30));
			entidadeNova.setCupom_via_pdv(stmt.getString(31));
			entidadeNova.setOperadora(stmt.getString(32));
			entidadeNova.setNsu(stmt.getString(33));
			entidadeNova.setNsu_host(stmt.getString(34));
			entidadeNova.setInstituicao(stmt.getString(35));
			entidadeNova.setCodigo_autorizacao_credito(stmt.getString(36));
			entidadeNova.setCodigo_estabelecimento(stmt.getString(37));
			entidadeNova.setData_hora_fiscal(stmt.getString(38));
			entidadeNova.setCupom_fiscal(stmt.getString(39));
			return erro;
		} catch (SQLException e) {
			// Error handling matches the insert procedures: the message text is wrapped in a
			// TechneApplicationException either way.
			if(e.getErrorCode() > 50000) {
				try {
					throw new TechneApplicationException(e.getMessage());
				} catch (TechneApplicationException ey) {
					throw ey;
				}
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

	/**
	 * Runs the a_APoU_ procedure with the same 39-parameter layout as executePrU: message, old
	 * columns, new columns. Only the message is read back, so neither entity is modified. It
	 * returns null when the procedure does not exist.
	 */
	@Override
	protected String executePoU(Ly_cred_cartao entidadeNova, Ly_cred_cartao entidadeVelha) {
		if(!existeEP("a_APoU_LY_CRED_CARTAO"))
			return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_CRED_CARTAO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			// The message slot is bound to null first and registered as VARCHAR output below, as
			// in every other execute method.
			stmt.setString(1,null);
			stmt.setBigDecimal(2, entidadeVelha.getLanc_cred() != null ? new BigDecimal(entidadeVelha.getLanc_cred().longValue()) : null);
			stmt.setString(3,entidadeVelha.getCartao_credito());
			stmt.setString(4,entidadeVelha.getTitular());
			stmt.setString(5,entidadeVelha.getNumero_cartao());
			stmt.setBigDecimal(6, entidadeVelha.getMes_validade() != null ? new BigDecimal(entidadeVelha.getMes_validade().shortValue()) : null);
			stmt.setBigDecimal(7, entidadeVelha.getAno_validade() != null ? new BigDecimal(entidadeVelha.getAno_validade().shortValue()) : null);
			stmt.setString(8,entidadeVelha.getDocumento());
			stmt.setBigDecimal(9, entidadeVelha.getNum_parcelas() != null ? new BigDecimal(entidadeVelha.getNum_parcelas().shortValue()) : null);
			stmt.setString(10,entidadeVelha.getModalidade_pgto_ext());
			stmt.setString(11,entidadeVelha.getCupom_via_cliente());
			stmt.setString(12,entidadeVelha.getCupom_via_pdv());
			stmt.setString(13,entidadeVelha.getOperadora());
			stmt.setString(14,entidadeVelha.getNsu());
			stmt.setString(15,entidadeVelha.getNsu_host());
			stmt.setString(16,entidadeVelha.getInstituicao());
			stmt.setString(17,entidadeVelha.getCodigo_autorizacao_credito());
			stmt.setString(18,entidadeVelha.getCodigo_estabelecimento());
			stmt.setString(19,entidadeVelha.getData_hora_fiscal());
			stmt.setString(20,entidadeVelha.getCupom_fiscal());
			// The new entity's values start at position 21, mirroring executePrU so both update
			// procedures share one signature.
			stmt.setBigDecimal(21, entidadeNova.getLanc_cred() != null ? new BigDecimal(entidadeNova.getLanc_cred().longValue()) : null);
			stmt.setString(22,entidadeNova.getCartao_credito());
			stmt.setString(23,entidadeNova.getTitular());
			stmt.setString(24,entidadeNova.getNumero_cartao());
			stmt.setBigDecimal(25, entidadeNova.getMes_validade() != null ? new BigDecimal(entidadeNova.getMes_validade().shortValue()) : null);
			stmt.setBigDecimal(26, entidadeNova.getAno_validade() != null ? new BigDecimal(entidadeNova.getAno_validade().shortValue()) : null);
			stmt.setString(27,entidadeNova.getDocumento());
			stmt.setBigDecimal(28, entidadeNova.getNum_parcelas() != null ? new BigDecimal(entidadeNova.getNum_parcelas().shortValue()) : null);
			stmt.setString(29,entidadeNova.getModalidade_pgto_ext());
			stmt.setString(30,entidadeNova.getCupom_via_cliente());
			stmt.setString(31,entidadeNova.getCupom_via_pdv());
			stmt.setString(32,entidadeNova.getOperadora());
			stmt.setString(33,entidadeNova.getNsu());
			stmt.setString(34,entidadeNova.getNsu_host());
			stmt.setString(35,entidadeNova.getInstituicao());
			stmt.setString(36,entidadeNova.getCodigo_autorizacao_credito());
			stmt.setString(37,entidadeNova.getCodigo_estabelecimento());
			stmt.setString(38,entidadeNova.getData_hora_fiscal());
			stmt.setString(39,entidadeNova.getCupom_fiscal());
			// With only position 1 registered, changes the procedure makes to the column
			// parameters are discarded.
			stmt.registerOutParameter(1,Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			return erro;
		} catch (SQLException e) {
			// Any SQLException reaches the caller as TechneApplicationException with only its
			// message preserved.
			if(e.getErrorCode() > 50000) {
				try {
					throw new TechneApplicationException(e.getMessage());
				} catch (TechneApplicationException ey) {
					throw ey;
				}
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

	/**
	 * Runs the a_APrD_ procedure for a delete with the same 20-parameter layout as executePrI.
	 * Every column is registered as an output and copied back into the entity after execution, so
	 * the procedure can alter the entity the caller holds. It returns null when existeEP reports
	 * the procedure absent.
	 */
	@Override
	protected String executePrD(Ly_cred_cartao entidade) {
		if(!existeEP("a_APrD_LY_CRED_CARTAO"))
			return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_CRED_CARTAO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1,null);
			// The entity here is the row being removed, the same one validarCampos and
			// validarPrimaryKey examine as entidadeVelha on removal.
			stmt.setBigDecimal(2, entidade.getLanc_cred() != null ? new BigDecimal(entidade.getLanc_cred().longValue()) : null);
			stmt.setString(3,entidade.getCartao_credito());
			stmt.setString(4,entidade.getTitular());
			stmt.setString(5,entidade.getNumero_cartao());
			stmt.setBigDecimal(6, entidade.getMes_validade() != null ? new BigDecimal(entidade.getMes_validade().shortValue()) : null);
			stmt.setBigDecimal(7, entidade.getAno_validade() != null ? new BigDecimal(entidade.getAno_validade().shortValue()) : null);
			stmt.setString(8,entidade.getDocumento());
			stmt.setBigDecimal(9, entidade.getNum_parcelas() != null ? new BigDecimal(entidade.getNum_parcelas().shortValue()) : null);
			stmt.setString(10,entidade.getModalidade_pgto_ext());
			stmt.setString(11,entidade.getCupom_via_cliente());
			stmt.setString(12,entidade.getCupom_via_pdv());
			stmt.setString(13,entidade.getOperadora());
			stmt.setString(14,entidade.getNsu());
			stmt.setString(15,entidade.getNsu_host());
			stmt.setString(16,entidade.getInstituicao());
			stmt.setString(17,entidade.getCodigo_autorizacao_credito());
			stmt.setString(18,entidade.getCodigo_estabelecimento());
			stmt.setString(19,entidade.getData_hora_fiscal());
			stmt.setString(20,entidade.getCupom_fiscal());
			// Registering 2 to 20 as outputs is what allows the read-back below. Without it, the
			// getters on those positions would not hold procedure values.
			stmt.registerOutParameter(1,Types.VARCHAR);
			stmt.registerOutParameter(2,Types.NUMERIC);
			stmt.registerOutParameter(3,Types.VARCHAR);
			stmt.registerOutParameter(4,Types.VARCHAR);
			stmt.registerOutParameter(5,Types.VARCHAR);
			stmt.registerOutParameter(6,Types.NUMERIC);
			stmt.registerOutParameter(7,Types.NUMERIC);
			stmt.registerOutParameter(8,Types.VARCHAR);
			stmt.registerOutParameter(9,Types.NUMERIC);
			stmt.registerOutParameter(10,Types.VARCHAR);
			stmt.registerOutParameter(11,Types.VARCHAR);
			stmt.registerOutParameter(12,Types.VARCHAR);
			stmt.registerOutParameter(13,Types.VARCHAR);
			stmt.registerOutParameter(14,Types.VARCHAR);
			stmt.registerOutParameter(15,Types.VARCHAR);
			stmt.registerOutParameter(16,Types.VARCHAR);
			stmt.registerOutParameter(17,Types.VARCHAR);
			stmt.registerOutParameter(18,Types.VARCHAR);
			stmt.registerOutParameter(19,Types.VARCHAR);
			stmt.registerOutParameter(20,Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			// A SQL NULL LANC_CRED is read back as 0 through getLong.
			entidade.setLanc_cred(stmt.getLong(2));
			entidade.setCartao_credito(stmt.getString(3));
			entidade.setTitular(stmt.getString(4));
			entidade.setNumero_cartao(stmt.getString(5));
			// The three short columns are the only fields null-checked with getObject before
			// conversion.
			entidade.setMes_validade(stmt.getObject(6) == null ? null : stmt.getShort(6));
			entidade.setAno_validade(stmt.getObject(7) == null ? null : stmt.getShort(7));
			entidade.setDocumento(stmt.getString(8));
			entidade.setNum_parcelas(stmt.getObject(9) == null ? null : stmt.getShort(9));
			entidade.setModalidade_pgto_ext(stmt.getString(10));
			entidade.setCupom_via_cliente(stmt.getString(11));
			entidade.setCupom_via_pdv(stmt.getString(12));
			entidade.setOperadora(stmt.getString(13));
			entidade.setNsu(stmt.getString(14));
			entidade.setNsu_host(stmt.getString(15));
			entidade.setInstituicao(stmt.getString(16));
			entidade.setCodigo_autorizacao_credito(stmt.getString(17));
			entidade.setCodigo_estabelecimento(stmt.getString(18));
			entidade.setData_hora_fiscal(stmt.getString(19));
			entidade.setCupom_fiscal(stmt.getString(20));
			return erro;
		} catch (SQLException e) {
			// SQL errors are wrapped the same way as in the other procedure calls.
			if(e.getErrorCode() > 50000) {
				try {
					throw new TechneApplicationException(e.getMessage());
				} catch (TechneApplicationException ey) {
					throw ey;
				}
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

	/**
	 * Runs the a_APoD_ procedure with the 20-parameter delete layout, reading back only the
	 * message in parameter 1. The entity is left unchanged. It returns null when the procedure
	 * does not exist.
	 */
	@Override
	protected String executePoD(Ly_cred_cartao entidade) {
		if(!existeEP("a_APoD_LY_CRED_CARTAO"))
			return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_CRED_CARTAO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			// Parameter 1 starts as null and, once executed, holds whatever message the procedure
			// sets.
			stmt.setString(1,null);
			stmt.setBigDecimal(2, entidade.getLanc_cred() != null ? new BigDecimal(entidade.getLanc_cred().longValue()) : null);
			stmt.setString(3,entidade.getCartao_credito());
			stmt.setString(4,entidade.getTitular());
			stmt.setString(5,entidade.getNumero_cartao());
			stmt.setBigDecimal(6, entidade.getMes_validade() != null ? new BigDecimal(entidade.getMes_validade().shortValue()) : null);
			stmt.setBigDecimal(7, entidade.getAno_validade() != null ? new BigDecimal(entidade.getAno_validade().shortValue()) : null);
			stmt.setString(8,entidade.getDocumento());
			stmt.setBigDecimal(9, entidade.getNum_parcelas() != null ? new BigDecimal(entidade.getNum_parcelas().shortValue()) : null);
			stmt.setString(10,entidade.getModalidade_pgto_ext());
			stmt.setString(11,entidade.getCupom_via_cliente());
			stmt.setString(12,entidade.getCupom_via_pdv());
			stmt.setString(13,entidade.getOperadora());
			stmt.setString(14,entidade.getNsu());
			stmt.setString(15,entidade.getNsu_host());
			stmt.setString(16,entidade.getInstituicao());
			stmt.setString(17,entidade.getCodigo_autorizacao_credito());
			stmt.setString(18,entidade.getCodigo_estabelecimento());
			stmt.setString(19,entidade.getData_hora_fiscal());
			stmt.setString(20,entidade.getCupom_fiscal());
			// Only the message is an output here, unlike executePrD, where every column is read
			// back.
			stmt.registerOutParameter(1,Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			return erro;
		} catch (SQLException e) {
			// As elsewhere, only the SQLException's message text survives in the
			// TechneApplicationException thrown to the caller.
			if(e.getErrorCode() > 50000) {
				try {
					throw new TechneApplicationException(e.getMessage());
				} catch (TechneApplicationException ey) {
					throw ey;
				}
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}
	
}
