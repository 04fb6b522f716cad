/*
 * Validates and writes rows of the AY_EXPORTA_MOV_CONTAB table through the generic ServicoDAO
 * contract, supplying column metadata, message texts, field checks and optional stored-procedure
 * hooks. validarCampos runs the null and size checks on whichever entity or entities an operation
 * touches. validarPrimaryKey checks key existence through the repository. Both raise
 * LyceumException with text resolved by getErrorMessage. Each of the six execute methods calls its
 * procedure only when existeEP finds it, binding the 22 columns in getDefinicaoColunas order after
 * a leading error slot. The PrI, PrU and PrD calls copy the procedure's output values back into
 * the entity, while the PoI, PoU and PoD calls return only the error text.
 */
package techne.lyceum.argyros.nucleo.rn.daobase;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import techne.TechneApplicationException;
import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.data.ServicoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.argyros.nucleo.tabela.Ay_exporta_mov_contab;

/**
 * Declared abstract, so a concrete subclass is needed to use it. The generic argument fixes
 * Ay_exporta_mov_contab as the entity type taken by the validation and procedure methods below.
 */
public abstract class ServicoExportaMovContabDAOBase extends ServicoDAO<Ay_exporta_mov_contab> { 

   	/**
	 * Obt&eacute;m o nome da tabela.
	 */
	public String getTabela() {
		// The same table name is written literally inside every procedure name below, such as
		// a_APrI_AY_EXPORTA_MOV_CONTAB, so renaming the table means editing those call strings as
		// well.
		return "AY_EXPORTA_MOV_CONTAB";
	}
	
	/**
	 * Describes the 22 columns as maps with the keys nomeColuna, tipoColuna and tamanhoColuna. The
	 * list order is the order in which every execute method binds fields: the k-th column here
	 * goes to position k + 1 after the error slot, and in the update calls the new entity's copy
	 * sits 22 positions further on. When adding a column, keep this list and all the bindings in
	 * step.
	 */
	public List<DataMap> getDefinicaoColunas() {
		// A fresh list is built on each call, so a caller may change the returned list without
		// affecting later calls.
		List<DataMap> listaColunas = new ArrayList<DataMap>();
		// NUM is numeric with size 20. validarTamanhoCampos enforces the same limit as BigDecimal
		// precision, so a value with 21 digits in total is refused.
		DataMap num = new DataMap();
		num.put("nomeColuna", "NUM"); 
		num.put("tipoColuna", "numeric"); 
		num.put("tamanhoColuna", 20); 
		listaColunas.add(num);
		// Datetime columns carry size 23 here. validarTamanhoCampos applies no length check to
		// them, and the procedures receive them as java.sql.Timestamp values.
		DataMap datacontab = new DataMap();
		datacontab.put("nomeColuna", "DATACONTAB"); 
		datacontab.put("tipoColuna", "datetime"); 
		datacontab.put("tamanhoColuna", 23); 
		listaColunas.add(datacontab);
		DataMap cd = new DataMap();
		cd.put("nomeColuna", "CD"); 
		cd.put("tipoColuna", "varchar"); 
		cd.put("tamanhoColuna", 1); 
		listaColunas.add(cd);
		// Each varchar size in this list equals the length limit tested in validarTamanhoCampos.
		// For example, CONTA 17 means a 17-character account string passes and an 18-character one
		// is refused.
		DataMap conta = new DataMap();
		conta.put("nomeColuna", "CONTA"); 
		conta.put("tipoColuna", "varchar"); 
		conta.put("tamanhoColuna", 17); 
		listaColunas.add(conta);
		// VALOR is numeric 16. The matching check in validarTamanhoCampos measures precision only
		// after rounding the value to two decimals and stripping trailing zeros.
		DataMap valor = new DataMap();
		valor.put("nomeColuna", "VALOR"); 
		valor.put("tipoColuna", "numeric"); 
		valor.put("tamanhoColuna", 16); 
		listaColunas.add(valor);
		// UNIDADE is required by validarNull and limited to 20 characters. CNPJ_UNIDADE, which
		// follows, is optional and limited to 19.
		DataMap unidade = new DataMap();
		unidade.put("nomeColuna", "UNIDADE"); 
		unidade.put("tipoColuna", "varchar"); 
		unidade.put("tamanhoColuna", 20); 
		listaColunas.add(unidade);
		DataMap cnpj_unidade = new DataMap();
		cnpj_unidade.put("nomeColuna", "CNPJ_UNIDADE"); 
		cnpj_unidade.put("tipoColuna", "varchar"); 
		cnpj_unidade.put("tamanhoColuna", 19); 
		listaColunas.add(cnpj_unidade);
		DataMap centro_de_custo = new DataMap();
		centro_de_custo.put("nomeColuna", "CENTRO_DE_CUSTO"); 
		centro_de_custo.put("tipoColuna", "varchar"); 
		centro_de_custo.put("tamanhoColuna", 20); 
		listaColunas.add(centro_de_custo);
		DataMap conta_financeira = new DataMap();
		conta_financeira.put("nomeColuna", "CONTA_FINANCEIRA"); 
		conta_financeira.put("tipoColuna", "varchar"); 
		conta_financeira.put("tamanhoColuna", 20); 
		listaColunas.add(conta_financeira);
		DataMap documento = new DataMap();
		documento.put("nomeColuna", "DOCUMENTO"); 
		documento.put("tipoColuna", "varchar"); 
		documento.put("tamanhoColuna", 20); 
		listaColunas.add(documento);
		// EVENTO_NUM is numeric 6. It is sent to the procedures through setBigDecimal and read
		// back with getInt.
		DataMap evento_num = new DataMap();
		evento_num.put("nomeColuna", "EVENTO_NUM"); 
		evento_num.put("tipoColuna", "numeric"); 
		evento_num.put("tamanhoColuna", 6); 
		listaColunas.add(evento_num);
		DataMap evento_descr = new DataMap();
		evento_descr.put("nomeColuna", "EVENTO_DESCR"); 
		evento_descr.put("tipoColuna", "varchar"); 
		evento_descr.put("tamanhoColuna", 200); 
		listaColunas.add(evento_descr);
		// COBRANCA, LOTE_RECEBIMENTO and NUM_ACORDO are numeric size 10. Their limit is checked on
		// the decimal string of the value, so a minus sign counts toward the 10 characters.
		DataMap cobranca = new DataMap();
		cobranca.put("nomeColuna", "COBRANCA"); 
		cobranca.put("tipoColuna", "numeric"); 
		cobranca.put("tamanhoColuna", 10); 
		listaColunas.add(cobranca);
		DataMap lote_recebimento = new DataMap();
		lote_recebimento.put("nomeColuna", "LOTE_RECEBIMENTO"); 
		lote_recebimento.put("tipoColuna", "numeric"); 
		lote_recebimento.put("tamanhoColuna", 10); 
		listaColunas.add(lote_recebimento);
		DataMap num_acordo = new DataMap();
		num_acordo.put("nomeColuna", "NUM_ACORDO"); 
		num_acordo.put("tipoColuna", "numeric"); 
		num_acordo.put("tamanhoColuna", 10); 
		listaColunas.add(num_acordo);
		// CPF_RESP 14, CNPJ_RESP 19 and NOME_RESP 50 are all optional in validarNull but
		// length-checked when present.
		DataMap cpf_resp = new DataMap();
		cpf_resp.put("nomeColuna", "CPF_RESP"); 
		cpf_resp.put("tipoColuna", "varchar"); 
		cpf_resp.put("tamanhoColuna", 14); 
		listaColunas.add(cpf_resp);
		DataMap cnpj_resp = new DataMap();
		cnpj_resp.put("nomeColuna", "CNPJ_RESP"); 
		cnpj_resp.put("tipoColuna", "varchar"); 
		cnpj_resp.put("tamanhoColuna", 19); 
		listaColunas.add(cnpj_resp);
		DataMap nome_resp = new DataMap();
		nome_resp.put("nomeColuna", "NOME_RESP"); 
		nome_resp.put("tipoColuna", "varchar"); 
		nome_resp.put("tamanhoColuna", 50); 
		listaColunas.add(nome_resp);
		// DATA_INCLUSAO is the only one of these three trailing dates that validarNull requires.
		// DATA_INTEGRACAO and DATA_ULTIMO_ERRO may stay null.
		DataMap data_inclusao = new DataMap();
		data_inclusao.put("nomeColuna", "DATA_INCLUSAO"); 
		data_inclusao.put("tipoColuna", "datetime"); 
		data_inclusao.put("tamanhoColuna", 23); 
		listaColunas.add(data_inclusao);
		DataMap data_integracao = new DataMap();
		data_integracao.put("nomeColuna", "DATA_INTEGRACAO"); 
		data_integracao.put("tipoColuna", "datetime"); 
		data_integracao.put("tamanhoColuna", 23); 
		listaColunas.add(data_integracao);
		DataMap data_ultimo_erro = new DataMap();
		data_ultimo_erro.put("nomeColuna", "DATA_ULTIMO_ERRO"); 
		data_ultimo_erro.put("tipoColuna", "datetime"); 
		data_ultimo_erro.put("tamanhoColuna", 23); 
		listaColunas.add(data_ultimo_erro);
		// ERRO_INTEGRACAO is the widest column at 2000 characters and is not required by
		// validarNull.
		DataMap erro_integracao = new DataMap();
		erro_integracao.put("nomeColuna", "ERRO_INTEGRACAO"); 
		erro_integracao.put("tipoColuna", "varchar"); 
		erro_integracao.put("tamanhoColuna", 2000); 
		listaColunas.add(erro_integracao);
		// The returned list holds 22 entries, one per column, in the order the parameter positions
		// assume.
		return listaColunas;
	}

	/**
	 * Maps a message key to display text. For each known key, MensagemLyceum is asked first; if
	 * its answer differs from the key itself, that answer is returned, otherwise a built-in
	 * Portuguese default is used. An unknown key falls through to the final else and is returned
	 * unchanged. A null chave fails at the first equals call with a NullPointerException.
	 */
	public String getErrorMessage(String chave) {
	// Keys are tested one after another with String.equals, so lookup cost grows with a key's
	// place in the chain. The field keys follow column order, and the two record-level keys come
	// last.
	if (chave.equals("lyceum.ay_exporta_mov_contab.cadastro.campo.num.nao.informado"))
	{
		// Comparing the lookup result with chave is how this method detects a missing translation.
		// When they are equal, the hard-coded default on the next line is used instead.
		if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
		// Example: if MensagemLyceum returns this key unchanged, the caller receives "Campo num
		// não informado.".
		return "Campo num não informado.";
	}
	else if (chave.equals("lyceum.ay_exporta_mov_contab.cadastro.tamanho.campo.num.nao.permitido"))
	{
		if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
		return "Tamanho do campo num não permitido.";
	}
	else if (chave.equals("lyceum.ay_exporta_mov_contab.cadastro.campo.datacontab.nao.informado"))
	{
		if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
		return "Campo datacontab não informado.";
	}
	else if (chave.equals("lyceum.ay_exporta_mov_contab.cadastro.campo.cd.nao.informado"))
	{
		if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
		return "Campo cd não informado.";
	}
	else if (chave.equals("lyceum.ay_exporta_mov_contab.cadastro.tamanho.campo.cd.nao.permitido"))
	{
		if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
		return "Tamanho do campo cd não permitido.";
	}
	else if (chave.equals("lyceum.ay_exporta_mov_contab.cadastro.campo.conta.nao.informado"))
	{
		if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
		return "Campo conta não informado.";
	}
	else if (chave.equals("lyceum.ay_exporta_mov_contab.cadastro.tamanho.campo.conta.nao.permitido"))
	{
		if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
		return "Tamanho do campo conta não permitido.";
	}
	else if (chave.equals("lyceum.ay_exporta_mov_contab.cadastro.campo.valor.nao.informado"))
	{
		if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
		return "Campo valor não informado.";
	}
	else if (chave.equals("lyceum.ay_exporta_mov_contab.cadastro.tamanho.campo.valor.nao.permitido"))
	{
		if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
		return "Tamanho do campo valor não permitido.";
	}
	else if (chave.equals("lyceum.ay_exporta_mov_contab.cadastro.precisao.campo.valor.nao.permitido"))
	{
		if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
		return "Precisão do campo valor não permitido.";
	}
	else if (chave.equals("lyceum.ay_exporta_mov_contab.cadastro.campo.unidade.nao.informado"))
	{
		if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
		return "Campo unidade não informado.";
	}
	else if (chave.equals("lyceum.ay_exporta_mov_contab.cadastro.tamanho.campo.unidade.nao.permitido"))
	{
		if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
		return "Tamanho do campo unidade não permitido.";
	}
	else if (chave.equals("lyceum.ay_exporta_mov_contab.cadastro.tamanho.campo.cnpj_unidade.nao.permitido"))
	{
		if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
		return "Tamanho do campo cnpj_unidade não permitido.";
	}
	else if (chave.equals("lyceum.ay_exporta_mov_contab.cadastro.tamanho.campo.centro_de_custo.nao.permitido"))
	{
		if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
		return "Tamanho do campo centro_de_custo não permitido.";
	}
	else if (chave.equals("lyceum.ay_exporta_mov_contab.cadastro.tamanho.campo.conta_financeira.nao.permitido"))
	{
		if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
		return "Tamanho do campo conta_financeira não permitido.";
	}
	else if (chave.equals("lyceum.ay_exporta_mov_contab.cadastro.campo.documento.nao.informado"))
	{
		if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
		return "Campo documento não informado.";
	}
	else if (chave.equals("lyceum.ay_exporta_mov_contab.cadastro.tamanho.campo.documento.nao.permitido"))
	{
		if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
		return "Tamanho do campo documento não permitido.";
	}
	else if (chave.equals("lyceum.ay_exporta_mov_contab.cadastro.campo.evento_num.nao.informado"))
	{
		if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
		return "Campo evento_num não informado.";
	}
	else if (chave.equals("lyceum.ay_exporta_mov_contab.cadastro.tamanho.campo.evento_num.nao.permitido"))
	{
		if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
		return "Tamanho do campo evento_num não permitido.";
	}
	else if (chave.equals("lyceum.ay_exporta_mov_contab.cadastro.campo.evento_descr.nao.informado"))
	{
		if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
		return "Campo evento_descr não informado.";
	}
	else if (chave.equals("lyceum.ay_exporta_mov_contab.cadastro.tamanho.campo.evento_descr.nao.permitido"))
	{
		if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
		return "Tamanho do campo evento_descr não permitido.";
	}
	else if (chave.equals("lyceum.ay_exporta_mov_contab.cadastro.tamanho.campo.cobranca.nao.permitido"))
	{
		if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
		return "Tamanho do campo cobranca não permitido.";
	}
	else if (chave.equals("lyceum.ay_exporta_mov_contab.cadastro.tamanho.campo.lote_recebimento.nao.permitido"))
	{
		if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
		return "Tamanho do campo lote_recebimento não permitido.";
	}
	else if (chave.equals("lyceum.ay_exporta_mov_contab.cadastro.tamanho.campo.num_acordo.nao.permitido"))
	{
		if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
		return "Tamanho do campo num_acordo não permitido.";
	}
	else if (chave.equals("lyceum.ay_exporta_mov_contab.cadastro.tamanho.campo.cpf_resp.nao.permitido"))
	{
		if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
		return "Tamanho do campo cpf_resp não permitido.";
	}
	else if (chave.equals("lyceum.ay_exporta_mov_contab.cadastro.tamanho.campo.cnpj_resp.nao.permitido"))
	{
		if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
		return "Tamanho do campo cnpj_resp não permitido.";
	}
	else if (chave.equals("lyceum.ay_exporta_mov_contab.cadastro.tamanho.campo.nome_resp.nao.permitido"))
	{
		if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
		return "Tamanho do campo nome_resp não permitido.";
	}
	else if (chave.equals("lyceum.ay_exporta_mov_contab.cadastro.campo.data_inclusao.nao.informado"))
	{
		if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
		return "Campo data_inclusao não informado.";
	}
	else if (chave.equals("lyceum.ay_exporta_mov_contab.cadastro.tamanho.campo.erro_integracao.nao.permitido"))
	{
		if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
		return "Tamanho do campo erro_integracao não permitido.";
	}
	else if (chave.equals("lyceum.ay_exporta_mov_contab.cadastro.exportamovcontab.nao.cadastrado"))
	{
		// Raised by validarPrimaryKey when a removal or alteration names a key the repository does
		// not hold.
		if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
		return "ExportaMovContab não cadastrado.";
	}
	else if (chave.equals("lyceum.ay_exporta_mov_contab.cadastro.exportamovcontab.ja.cadastrado"))
	{
		// Raised by validarPrimaryKey on insertion when the given key already exists. Any key not
		// matched by the chain ends at the final else and is returned as is.
		if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
		return "ExportaMovContab já cadastrado.";
	}
	else return chave;
}

	/**
	 * Validar null
	 */
	protected void validarNull(Ay_exporta_mov_contab entidade, boolean validaIdentity) {
		// Required fields are checked in column order, and the first missing one throws, so an
		// entity lacking both num and conta reports only num. Validacoes.ehNullOuVazio decides
		// what counts as missing. Ten fields are required. The other twelve may be null:
		// cnpj_unidade, centro_de_custo, conta_financeira, cobranca, lote_recebimento, num_acordo,
		// cpf_resp, cnpj_resp, nome_resp, data_integracao, data_ultimo_erro and erro_integracao.
		if ( Validacoes.ehNullOuVazio(entidade.getNum()) )
			throw new LyceumException(getErrorMessage("lyceum.ay_exporta_mov_contab.cadastro.campo.num.nao.informado"));
		if ( Validacoes.ehNullOuVazio(entidade.getDatacontab()) )
			throw new LyceumException(getErrorMessage("lyceum.ay_exporta_mov_contab.cadastro.campo.datacontab.nao.informado"));
		if ( Validacoes.ehNullOuVazio(entidade.getCd()) )
			throw new LyceumException(getErrorMessage("lyceum.ay_exporta_mov_contab.cadastro.campo.cd.nao.informado"));
		if ( Validacoes.ehNullOuVazio(entidade.getConta()) )
			throw new LyceumException(getErrorMessage("lyceum.ay_exporta_mov_contab.cadastro.campo.conta.nao.informado"));
		if ( Validacoes.ehNullOuVazio(entidade.getValor()) )
			throw new LyceumException(getErrorMessage("lyceum.ay_exporta_mov_contab.cadastro.campo.valor.nao.informado"));
		if ( Validacoes.ehNullOuVazio(entidade.getUnidade()) )
			throw new LyceumException(getErrorMessage("lyceum.ay_exporta_mov_contab.cadastro.campo.unidade.nao.informado"));
		// documento is required even though the neighbouring centro_de_custo and conta_financeira
		// are not.
		if ( Validacoes.ehNullOuVazio(entidade.getDocumento()) )
			throw new LyceumException(getErrorMessage("lyceum.ay_exporta_mov_contab.cadastro.campo.documento.nao.informado"));
		// evento_num and evento_descr are both required, so an event number without its
		// description, or the reverse, is refused.
		if ( Validacoes.ehNullOuVazio(entidade.getEvento_num()) )
			throw new LyceumException(getErrorMessage("lyceum.ay_exporta_mov_contab.cadastro.campo.evento_num.nao.informado"));
		if ( Validacoes.ehNullOuVazio(entidade.getEvento_descr()) )
			throw new LyceumException(getErrorMessage("lyceum.ay_exporta_mov_contab.cadastro.campo.evento_descr.nao.informado"));
		// data_inclusao is the second required date after datacontab. It is the last required
		// check, so an entity passing this line has all ten required fields set.
		if ( Validacoes.ehNullOuVazio(entidade.getData_inclusao()) )
			throw new LyceumException(getErrorMessage("lyceum.ay_exporta_mov_contab.cadastro.campo.data_inclusao.nao.informado"));
	}

   	/*
	 * Validar tamanho m&aacute;ximo dos campos
	 */
	protected void validarTamanhoCampos(Ay_exporta_mov_contab entidade)
	{
		// Sizes are checked only for values that are present, so null fields pass here and are
		// left to validarNull. The first field over its limit throws, and the fields after it are
		// not examined.
		BigDecimal number = null;
		number = entidade.getNum();
		// precision() counts every digit of the unscaled value, both before and after the point.
		// For example, 12345.678 has precision 8, so the limit of 20 bounds total digits, not only
		// the integer part.
		if (!Validacoes.ehNullOuVazio(number) && number != null && number.precision() > 20)
			throw new LyceumException(getErrorMessage("lyceum.ay_exporta_mov_contab.cadastro.tamanho.campo.num.nao.permitido"));
		
		// String limits compare length() in UTF-16 units against the varchar sizes from
		// getDefinicaoColunas, so cd may hold at most one character.
		if ( entidade.getCd() != null && entidade.getCd().length() > 1)
			throw new LyceumException(getErrorMessage("lyceum.ay_exporta_mov_contab.cadastro.tamanho.campo.cd.nao.permitido"));
		
		if ( entidade.getConta() != null && entidade.getConta().length() > 17)
			throw new LyceumException(getErrorMessage("lyceum.ay_exporta_mov_contab.cadastro.tamanho.campo.conta.nao.permitido"));
		
		// number is reused for valor. Because BigDecimal is immutable, the rounding below produces
		// a new object and the entity keeps its original value.
		number = entidade.getValor();
		if (!Validacoes.ehNullOuVazio(number))
		{
			// valor is rounded half-up to two decimals and trailing zeros are stripped before
			// measuring. For example, 1234.565 becomes 1234.57 with precision 6, and 100.00 strips
			// to 1E+2 with precision 1. Digits beyond the cents are therefore never counted.
			number = number.setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();
			// With 16 digits allowed, 99999999999999.99 (precision 16) passes and
			// 100000000000000.01 (precision 17) fails.
			if (number != null && number.precision() > 16)
				throw new LyceumException(getErrorMessage("lyceum.ay_exporta_mov_contab.cadastro.tamanho.campo.valor.nao.permitido"));
		}
		
		if ( entidade.getUnidade() != null && entidade.getUnidade().length() > 20)
			throw new LyceumException(getErrorMessage("lyceum.ay_exporta_mov_contab.cadastro.tamanho.campo.unidade.nao.permitido"));
		
		if ( entidade.getCnpj_unidade() != null && entidade.getCnpj_unidade().length() > 19)
			throw new LyceumException(getErrorMessage("lyceum.ay_exporta_mov_contab.cadastro.tamanho.campo.cnpj_unidade.nao.permitido"));
		
		if ( entidade.getCentro_de_custo() != null && entidade.getCentro_de_custo().length() > 20)
			throw new LyceumException(getErrorMessage("lyceum.ay_exporta_mov_contab.cadastro.tamanho.campo.centro_de_custo.nao.permitido"));
		
		if ( entidade.getConta_financeira() != null && entidade.getConta_financeira().length() > 20)
			throw new LyceumException(getErrorMessage("lyceum.ay_exporta_mov_contab.cadastro.tamanho.campo.conta_financeira.nao.permitido"));
		
		if ( entidade.getDocumento() != null && entidade.getDocumento().length() > 20)
			throw new LyceumException(getErrorMessage("lyceum.ay_exporta_mov_contab.cadastro.tamanho.campo.documento.nao.permitido"));
		
		if ( entidade.getEvento_descr() != null && entidade.getEvento_descr().length() > 200)
			throw new LyceumException(getErrorMessage("lyceum.ay_exporta_mov_contab.cadastro.tamanho.campo.evento_descr.nao.permitido"));
		
		// These numeric links are measured by the length of toString. So 9999999999 (10
		// characters) passes and 10000000000 fails. For negatives the sign counts: -999999999
		// passes and -1000000000, at 11 characters, fails.
		if ( entidade.getCobranca() != null && entidade.getCobranca().toString().length() > 10)
			throw new LyceumException(getErrorMessage("lyceum.ay_exporta_mov_contab.cadastro.tamanho.campo.cobranca.nao.permitido"));
		
		// Same string-length rule as cobranca, with the same limit of 10.
		if ( entidade.getLote_recebimento() != null && entidade.getLote_recebimento().toString().length() > 10)
			throw new LyceumException(getErrorMessage("lyceum.ay_exporta_mov_contab.cadastro.tamanho.campo.lote_recebimento.nao.permitido"));
		
		// Same string-length rule again, for num_acordo.
		if ( entidade.getNum_acordo() != null && entidade.getNum_acordo().toString().length() > 10)
			throw new LyceumException(getErrorMessage("lyceum.ay_exporta_mov_contab.cadastro.tamanho.campo.num_acordo.nao.permitido"));
		
		// cpf_resp allows 14 characters, cnpj_resp below allows 19, and nome_resp allows 50.
		if ( entidade.getCpf_resp() != null && entidade.getCpf_resp().length() > 14)
			throw new LyceumException(getErrorMessage("lyceum.ay_exporta_mov_contab.cadastro.tamanho.campo.cpf_resp.nao.permitido"));
		
		if ( entidade.getCnpj_resp() != null && entidade.getCnpj_resp().length() > 19)
			throw new LyceumException(getErrorMessage("lyceum.ay_exporta_mov_contab.cadastro.tamanho.campo.cnpj_resp.nao.permitido"));
		
		if ( entidade.getNome_resp() != null && entidade.getNome_resp().length() > 50)
			throw new LyceumException(getErrorMessage("lyceum.ay_exporta_mov_contab.cadastro.tamanho.campo.nome_resp.nao.permitido"));
		
		// This is the final check. An entity that reaches the end without an exception fits every
		// size rule this method applies.
		if ( entidade.getErro_integracao() != null && entidade.getErro_integracao().length() > 2000)
			throw new LyceumException(getErrorMessage("lyceum.ay_exporta_mov_contab.cadastro.tamanho.campo.erro_integracao.nao.permitido"));
		
	}

   	/**
	 * Validar Campos
	 */
	@Override
	protected void validarCampos(Ay_exporta_mov_contab entidadeVelha, Ay_exporta_mov_contab entidadeNova, OperacaoDAO operacao) {
		// Chooses which entity to check by operation. Insertion checks the new entity, removal the
		// old one, and alteration both, the new one first so its errors are reported ahead of the
		// old one's. Any other operation value returns without checks.
		if (operacao == OperacaoDAO.INSERCAO) {
			validarNull(entidadeNova, false);
			validarTamanhoCampos(entidadeNova);
		} else if (operacao == OperacaoDAO.REMOCAO) {
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			// In an alteration the old entity is checked too, so a stored row that already breaks
			// a rule blocks the update even when the new values are valid.
			validarNull(entidadeNova, true);
			validarTamanhoCampos(entidadeNova);
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}
	}

	/**
	 * Validar PrimaryKey
	 */
	@Override
	protected void validarPrimaryKey(Ay_exporta_mov_contab entidadeVelha, Ay_exporta_mov_contab entidadeNova, OperacaoDAO operacao) {
		// Key checks go through getRepositorio().existePK. Removal needs a non-null key that
		// exists, and a null key is refused outright with the not-registered message.
		if (operacao == OperacaoDAO.REMOCAO) {
			if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ay_exporta_mov_contab.class)) 
				throw new LyceumException(getErrorMessage("lyceum.ay_exporta_mov_contab.cadastro.exportamovcontab.nao.cadastrado"));
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			// Alteration tests existence only when entidadeNova has a key, and a null key skips
			// the check. The key tested belongs to the new entity, not the old one.
			if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ay_exporta_mov_contab.class)) 
				throw new LyceumException(getErrorMessage("lyceum.ay_exporta_mov_contab.cadastro.exportamovcontab.nao.cadastrado"));
		} else if (operacao == OperacaoDAO.INSERCAO) {
			// Insertion refuses a key that already exists. A null key passes without a repository
			// call.
			if (entidadeNova.getPK() != null && getRepositorio().existePK(entidadeNova.getPK(), Ay_exporta_mov_contab.class)) 
				throw new LyceumException(getErrorMessage("lyceum.ay_exporta_mov_contab.cadastro.exportamovcontab.ja.cadastrado"));
		}
	}
	
	/**
	 * Executar procedure PrI
	 */
	@Override
	protected String executePrI(Ay_exporta_mov_contab entidade) {
		// Runs the PrI procedure for an insert. When existeEP reports the procedure absent, the
		// method returns null without touching the database. Otherwise the 22 fields are bound at
		// positions 2–23 and all 23 positions are registered as outputs, so the procedure can read
		// and rewrite every field. The rewritten values are copied back into entidade, and the
		// text from position 1 is returned.
		if (!existeEP("a_APrI_AY_EXPORTA_MOV_CONTAB"))
			return null;
		// The connection belongs to the repository and is not closed here. try-with-resources
		// closes only the statement.
		Connection conn = getRepositorio().getConnection();
		// Starts empty, but after a successful call it holds whatever position 1 returned, which
		// is null if the procedure leaves that slot as SQL NULL.
		String erro = "";
		
	    // Holds 23 placeholders: the error slot plus one per column. This count must match the
	    // highest position bound and registered below.
	    try (CallableStatement stmt = conn.prepareCall 
	         ("{call a_APrI_AY_EXPORTA_MOV_CONTAB(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {		        
	
	       // Referenced Procedure
	       // In Parameters
	              stmt.setString(1, null);
	              // Position 1 is first sent as NULL so the error slot starts empty. From position
	              // 2 the fields follow the getDefinicaoColunas order, beginning with num.
	              stmt.setBigDecimal(2, entidade.getNum());
	              // Dates are bound with setTimestamp as a java.sql.Timestamp built from the same
	              // millisecond value. A null date is sent as SQL NULL and is never dereferenced.
	              stmt.setTimestamp(3, entidade.getDatacontab() != null ? new java.sql.Timestamp(entidade.getDatacontab().getTime()) : null);
	              stmt.setString(4, entidade.getCd());
	              stmt.setString(5, entidade.getConta());
	              stmt.setBigDecimal(6, entidade.getValor());
	              stmt.setString(7, entidade.getUnidade());
	              stmt.setString(8, entidade.getCnpj_unidade());
	              stmt.setString(9, entidade.getCentro_de_custo());
	              stmt.setString(10, entidade.getConta_financeira());
	              stmt.setString(11, entidade.getDocumento());
	              // evento_num is converted to BigDecimal for the NUMERIC parameter. The null
	              // guard sends SQL NULL instead of attempting a conversion.
	              stmt.setBigDecimal(12, entidade.getEvento_num() != null ? new BigDecimal(entidade.getEvento_num()) : null);
	              stmt.setString(13, entidade.getEvento_descr());
	              // The three numeric link fields use the same null-guarded conversion. A whole
	              // number keeps scale 0, so 42 is bound as 42.
	              stmt.setBigDecimal(14, entidade.getCobranca() != null ? new BigDecimal(entidade.getCobranca()) : null);
	              stmt.setBigDecimal(15, entidade.getLote_recebimento() != null ? new BigDecimal(entidade.getLote_recebimento()) : null);
	              stmt.setBigDecimal(16, entidade.getNum_acordo() != null ? new BigDecimal(entidade.getNum_acordo()) : null);
	              stmt.setString(17, entidade.getCpf_resp());
	              stmt.setString(18, entidade.getCnpj_resp());
	              stmt.setString(19, entidade.getNome_resp());
	              stmt.setTimestamp(20, entidade.getData_inclusao() != null ? new java.sql.Timestamp(entidade.getData_inclusao().getTime()) : null);
	              stmt.setTimestamp(21, entidade.getData_integracao() != null ? new java.sql.Timestamp(entidade.getData_integracao().getTime()) : null);
	              stmt.setTimestamp(22, entidade.getData_ultimo_erro() != null ? new java.sql.Timestamp(entidade.getData_ultimo_erro().getTime()) : null);
	              stmt.setString(23, entidade.getErro_integracao());
	       // Out Parameters
	       		  stmt.registerOutParameter(1, java.sql.Types.VARCHAR); // erro
	              // Registering positions 2–23 as outputs after setting them makes them in/out
	              // parameters. Each registered SQL type must match the getter used to read that
	              // position after execute.
	              stmt.registerOutParameter(2, java.sql.Types.NUMERIC); // num
	              stmt.registerOutParameter(3, java.sql.Types.TIMESTAMP); // datacontab
	              stmt.registerOutParameter(4, java.sql.Types.VARCHAR); // cd
	              stmt.registerOutParameter(5, java.sql.Types.VARCHAR); // conta
	              stmt.registerOutParameter(6, java.sql.Types.NUMERIC); // valor
	              stmt.registerOutParameter(7, java.sql.Types.VARCHAR); // unidade
	              stmt.registerOutParameter(8, java.sql.Types.VARCHAR); // cnpj_unidade
	              stmt.registerOutParameter(9, java.sql.Types.VARCHAR); // centro_de_custo
	              stmt.registerOutParameter(10, java.sql.Types.VARCHAR); // conta_financeira
	              stmt.registerOutParameter(11, java.sql.Types.VARCHAR); // documento
	              stmt.registerOutParameter(12, java.sql.Types.NUMERIC); // evento_num
	              stmt.registerOutParameter(13, java.sql.Types.VARCHAR); // evento_descr
	              stmt.registerOutParameter(14, java.sql.Types.NUMERIC); // cobranca
	              stmt.registerOutParameter(15, java.sql.Types.NUMERIC); // lote_recebimento
	              stmt.registerOutParameter(16, java.sql.Types.NUMERIC); // num_acordo
	              stmt.registerOutParameter(17, java.sql.Types.VARCHAR); // cpf_resp
	              stmt.registerOutParameter(18, java.sql.Types.VARCHAR); // cnpj_resp
	              stmt.registerOutParameter(19, java.sql.Types.VARCHAR); // nome_resp
	              stmt.registerOutParameter(20, java.sql.Types.TIMESTAMP); // data_inclusao
	              stmt.registerOutParameter(21, java.sql.Types.TIMESTAMP); // data_integracao
	              stmt.registerOutParameter(22, java.sql.Types.TIMESTAMP); // data_ultimo_erro
	              stmt.registerOutParameter(23, java.sql.Types.VARCHAR); // erro_integracao
	       // Execute
	       stmt.execute();
	       // The procedure reports its failure as text in position 1. That text is handed back to
	       // the caller rather than thrown here.
	       erro = stmt.getString(1);
	       // From here each field is overwritten with the procedure's output, so any change the
	       // procedure makes to an in/out value reaches the entity the caller holds.
	       entidade.setNum(stmt.getBigDecimal(2));
	       // The parameter is registered as TIMESTAMP and read with getTimestamp, so the entity
	       // receives a java.sql.Timestamp.
	       entidade.setDatacontab(stmt.getTimestamp(3));
	       entidade.setCd(stmt.getString(4));
	       entidade.setConta(stmt.getString(5));
	       entidade.setValor(stmt.getBigDecimal(6));
	       entidade.setUnidade(stmt.getString(7));
	       entidade.setCnpj_unidade(stmt.getString(8));
	       entidade.setCentro_de_custo(stmt.getString(9));
	       entidade.setConta_financeira(stmt.getString(10));
	       entidade.setDocumento(stmt.getString(11));
	       // getInt returns 0 for SQL NULL, so a NULL evento_num comes back as 0.
	       entidade.setEvento_num(stmt.getInt(12));
	       entidade.setEvento_descr(stmt.getString(13));
	       // cobranca, lote_recebimento and num_acordo come back as null when the procedure
	       // leaves them NULL.
	       entidade.setCobranca(stmt.getObject(14) == null ? null : stmt.getLong(14));
	       entidade.setLote_recebimento(stmt.getObject(15) == null ? null : stmt.getLong(15));
	       entidade.setNum_acordo(stmt.getObject(16) == null ? null : stmt.getLong(16));
	       entidade.setCpf_resp(stmt.getString(17));
	       entidade.setCnpj_resp(stmt.getString(18));
	       entidade.setNome_resp(stmt.getString(19));
	       entidade.setData_inclusao(stmt.getTimestamp(20));
	       entidade.setData_integracao(stmt.getTimestamp(21));
	       entidade.setData_ultimo_erro(stmt.getTimestamp(22));
	       entidade.setErro_integracao(stmt.getString(23));
	     } catch (SQLException e) {
	    	// Whatever the vendor error code, the SQLException is rethrown as a
	    	// TechneApplicationException with its message. The statement has already been closed
	    	// by try-with-resources when this block runs.
	    	if (e.getErrorCode() > 50000)
	    		throw new TechneApplicationException(e.getMessage());
			throw new TechneApplicationException(e.getMessage());
		}
		
		// Reached only when the call succeeded. Returns the procedure's error text, or null when
		// it set none.
		return erro;
	}
	
	/**
	 * Executar procedure PoI
	 */
	@Override
	protected String executePoI(Ay_exporta_mov_contab entidade) {
		// Same guard and the same 23-parameter binding as executePrI, but only position 1 is
		// registered as output. The field values are therefore plain inputs, entidade is not
		// updated, and only the error text comes back.
		if (!existeEP("a_APoI_AY_EXPORTA_MOV_CONTAB"))
			return null;
		// The connection is taken from the repository and left open, as in executePrI.
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		
	    // Uses the same 23-position layout as the PrI call.
	    try (CallableStatement stmt = conn.prepareCall 
	         ("{call a_APoI_AY_EXPORTA_MOV_CONTAB(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {		        
	
	       // Referenced Procedure
	       // In Parameters
	              stmt.setString(1, null);
	              // The field bindings match executePrI position for position. A layout change in
	              // one execute method must be repeated in the others.
	              stmt.setBigDecimal(2, entidade.getNum());
	              stmt.setTimestamp(3, entidade.getDatacontab() != null ? new java.sql.Timestamp(entidade.getDatacontab().getTime()) : null);
	              stmt.setString(4, entidade.getCd());
	              stmt.setString(5, entidade.getConta());
	              stmt.setBigDecimal(6, entidade.getValor());
	              stmt.setString(7, entidade.getUnidade());
	              stmt.setString(8, entidade.getCnpj_unidade());
	              stmt.setString(9, entidade.getCentro_de_custo());
	              stmt.setString(10, entidade.getConta_financeira());
	              stmt.setString(11, entidade.getDocumento());
	              stmt.setBigDecimal(12, entidade.getEvento_num() != null ? new BigDecimal(entidade.getEvento_num()) : null);
	              stmt.setString(13, entidade.getEvento_descr());
	              stmt.setBigDecimal(14, entidade.getCobranca() != null ? new BigDecimal(entidade.getCobranca()) : null);
	              stmt.setBigDecimal(15, entidade.getLote_recebimento() != null ? new BigDecimal(entidade.getLote_recebimento()) : null);
	              stmt.setBigDecimal(16, entidade.getNum_acordo() != null ? new BigDecimal(entidade.getNum_acordo()) : null);
	              stmt.setString(17, entidade.getCpf_resp());
	              stmt.setString(18, entidade.getCnpj_resp());
	              stmt.setString(19, entidade.getNome_resp());
	              stmt.setTimestamp(20, entidade.getData_inclusao() != null ? new java.sql.Timestamp(entidade.getData_inclusao().getTime()) : null);
	              stmt.setTimestamp(21, entidade.getData_integracao() != null ? new java.sql.Timestamp(entidade.getData_integracao().getTime()) : null);
	              stmt.setTimestamp(22, entidade.getData_ultimo_erro() != null ? new java.sql.Timestamp(entidade.getData_ultimo_erro().getTime()) : null);
	              stmt.setString(23, entidade.getErro_integracao());
	       // Out Parameters
	       		  stmt.registerOutParameter(1, java.sql.Types.VARCHAR); // erro
	       // Execute
	       stmt.execute();
	       // Only the error slot is read back. The entity keeps exactly the values it was sent
	       // with.
	       erro = stmt.getString(1);
	     } catch (SQLException e) {
	    	// Any SQLException becomes a TechneApplicationException carrying its message, as in
	    	// executePrI.
	    	if (e.getErrorCode() > 50000)
	    		throw new TechneApplicationException(e.getMessage());
			throw new TechneApplicationException(e.getMessage());
		}
		
		// Returns null only through the early exit when the procedure is absent. Otherwise it
		// returns the text read from position 1.
		return erro;
	}
	
	/**
	 * Executar procedure PrU
	 */
	@Override
	protected String executePrU(Ay_exporta_mov_contab entidadeNova, Ay_exporta_mov_contab entidadeVelha) {
		// Runs the PrU procedure for an update with 45 parameters: the error slot, the old entity
		// at 2–23 as inputs, and the new entity at 24–45 as in/out. The signature takes
		// entidadeNova first, while the call sends entidadeVelha's fields first. Afterwards the
		// new entity holds the procedure's output and the old entity is left untouched.
		if (!existeEP("a_APrU_AY_EXPORTA_MOV_CONTAB"))
			return null;
		// The connection is owned by the repository and not closed here.
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		
		// Holds 45 placeholders, equal to 1 + 22 + 22. An old field at position p pairs with the
		// same new field at p + 22, for example valor at 6 and 28.
		try (CallableStatement stmt = conn.prepareCall 
	         ("{call a_APrU_AY_EXPORTA_MOV_CONTAB(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {		        

	       // Velha Entidade
	       // In Parameters
	              stmt.setString(1, null);
	              // Old values fill positions 2–23 in column order and are never registered as
	              // outputs, so the procedure can read them but not return them.
	              stmt.setBigDecimal(2, entidadeVelha.getNum());
	              stmt.setTimestamp(3, entidadeVelha.getDatacontab() != null ? new java.sql.Timestamp(entidadeVelha.getDatacontab().getTime()) : null);
	              stmt.setString(4, entidadeVelha.getCd());
	              stmt.setString(5, entidadeVelha.getConta());
	              stmt.setBigDecimal(6, entidadeVelha.getValor());
	              stmt.setString(7, entidadeVelha.getUnidade());
	              stmt.setString(8, entidadeVelha.getCnpj_unidade());
	              stmt.setString(9, entidadeVelha.getCentro_de_custo());
	              stmt.setString(10, entidadeVelha.getConta_financeira());
	              stmt.setString(11, entidadeVelha.getDocumento());
	              stmt.setBigDecimal(12, entidadeVelha.getEvento_num() != null ? new BigDecimal(entidadeVelha.getEvento_num()) : null);
	              stmt.setString(13, entidadeVelha.getEvento_descr());
	              stmt.setBigDecimal(14, entidadeVelha.getCobranca() != null ? new BigDecimal(entidadeVelha.getCobranca()) : null);
	              stmt.setBigDecimal(15, entidadeVelha.getLote_recebimento() != null ? new BigDecimal(entidadeVelha.getLote_recebimento()) : null);
	              stmt.setBigDecimal(16, entidadeVelha.getNum_acordo() != null ? new BigDecimal(entidadeVelha.getNum_acordo()) : null);
	              stmt.setString(17, entidadeVelha.getCpf_resp());
	              stmt.setString(18, entidadeVelha.getCnpj_resp());
	              stmt.setString(19, entidadeVelha.getNome_resp());
	              stmt.setTimestamp(20, entidadeVelha.getData_inclusao() != null ? new java.sql.Timestamp(entidadeVelha.getData_inclusao().getTime()) : null);
	              stmt.setTimestamp(21, entidadeVelha.getData_integracao() != null ? new java.sql.Timestamp(entidadeVelha.getData_integracao().getTime()) : null);
	              stmt.setTimestamp(22, entidadeVelha.getData_ultimo_erro() != null ? new java.sql.Timestamp(entidadeVelha.getData_ultimo_erro().getTime()) : null);
	              stmt.setString(23, entidadeVelha.getErro_integracao());
	       // Nova Entidade
	       // In Parameters
	              stmt.setBigDecimal(24, entidadeNova.getNum());
	              // New values start at 24 with num, then datacontab at 25, keeping column order
	              // offset by 22.
	              stmt.setTimestamp(25, entidadeNova.getDatacontab() != null ? new java.sql.Timestamp(entidadeNova.getDatacontab().getTime()) : null);
	              stmt.setString(26, entidadeNova.getCd());
	              stmt.setString(27, entidadeNova.getConta());
	              stmt.setBigDecimal(28, entidadeNova.getValor());
	              stmt.setString(29, entidadeNova.getUnidade());
	              stmt.setString(30, entidadeNova.getCnpj_unidade());
	              stmt.setString(31, entidadeNova.getCentro_de_custo());
	              stmt.setString(32, entidadeNova.getConta_financeira());
	              stmt.setString(33, entidadeNova.getDocumento());
	              stmt.setBigDecimal(34, entidadeNova.getEvento_num() != null ? new BigDecimal(entidadeNova.getEvento_num()) : null);
	              stmt.setString(35, entidadeNova.getEvento_descr());
	              stmt.setBigDecimal(36, entidadeNova.getCobranca() != null ? new BigDecimal(entidadeNova.getCobranca()) : null);
	              stmt.setBigDecimal(37, entidadeNova.getLote_recebimento() != null ? new BigDecimal(entidadeNova.getLote_recebimento()) : null);
	              stmt.setBigDecimal(38, entidadeNova.getNum_acordo() != null ? new BigDecimal(entidadeNova.getNum_acordo()) : null);
	              stmt.setString(39, entidadeNova.getCpf_resp());
	              stmt.setString(40, entidadeNova.getCnpj_resp());
	              stmt.setString(41, entidadeNova.getNome_resp());
	              stmt.setTimestamp(42, entidadeNova.getData_inclusao() != null ? new java.sql.Timestamp(entidadeNova.getData_inclusao().getTime()) : null);
	              stmt.setTimestamp(43, entidadeNova.getData_integracao() != null ? new java.sql.Timestamp(entidadeNova.getData_integracao().getTime()) : null);
	              stmt.setTimestamp(44, entidadeNova.getData_ultimo_erro() != null ? new java.sql.Timestamp(entidadeNova.getData_ultimo_erro().getTime()) : null);
	              stmt.setString(45, entidadeNova.getErro_integracao());
	       // Out Parameters
	              stmt.registerOutParameter(1, java.sql.Types.VARCHAR); // erro
	              // Besides the error slot, only the new half, positions 24–45, is registered as
	              // output.
	              stmt.registerOutParameter(24, java.sql.Types.NUMERIC); // num
	              stmt.registerOutParameter(25, java.sql.Types.TIMESTAMP); // datacontab
	              stmt.registerOutParameter(26, java.sql.Types.VARCHAR); // cd
	              stmt.registerOutParameter(27, java.sql.Types.VARCHAR); // conta
	              stmt.registerOutParameter(28, java.sql.Types.NUMERIC); // valor
	              stmt.registerOutParameter(29, java.sql.Types.VARCHAR); // unidade
	              stmt.registerOutParameter(30, java.sql.Types.VARCHAR); // cnpj_unidade
	              stmt.registerOutParameter(31, java.sql.Types.VARCHAR); // centro_de_custo
	              stmt.registerOutParameter(32, java.sql.Types.VARCHAR); // conta_financeira
	              stmt.registerOutParameter(33, java.sql.Types.VARCHAR); // documento
	              stmt.registerOutParameter(34, java.sql.Types.NUMERIC); // evento_num
	              stmt.registerOutParameter(35, java.sql.Types.VARCHAR); // evento_descr
	              stmt.registerOutParameter(36, java.sql.Types.NUMERIC); // cobranca
	              stmt.registerOutParameter(37, java.sql.Types.NUMERIC); // lote_recebimento
	              stmt.registerOutParameter(38, java.sql.Types.NUMERIC); // num_acordo
	              stmt.registerOutParameter(39, java.sql.Types.VARCHAR); // cpf_resp
	              stmt.registerOutParameter(40, java.sql.Types.VARCHAR); // cnpj_resp
	              stmt.registerOutParameter(41, java.sql.Types.VARCHAR); // nome_resp
	              stmt.registerOutParameter(42, java.sql.Types.TIMESTAMP); // data_inclusao
	              stmt.registerOutParameter(43, java.sql.Types.TIMESTAMP); // data_integracao
	              stmt.registerOutParameter(44, java.sql.Types.TIMESTAMP); // data_ultimo_erro
	              stmt.registerOutParameter(45, java.sql.Types.VARCHAR); // erro_integracao
	       // Execute
	       stmt.execute();
	       // The error text is read first, then entidadeNova is refreshed. entidadeVelha keeps the
	       // values it was sent with.
	       erro = stmt.getString(1);
	       // Copies positions 24–45 back into entidadeNova. As in executePrI, a NULL cobranca,
	       // lote_recebimento or num_acordo stays null.
	       entidadeNova.setNum(stmt.getBigDecimal(24));
	       entidadeNova.setDatacontab(stmt.getTimestamp(25));
	       entidadeNova.setCd(stmt.getString(26));
	       entidadeNova.setConta(stmt.getString(27));
	       entidadeNova.setValor(stmt.getBigDecimal(28));
	       entidadeNova.setUnidade(stmt.getString(29));
	       entidadeNova.setCnpj_unidade(stmt.getString(30));
	       entidadeNova.setCentro_de_custo(stmt.getString(31));
	       entidadeNova.setConta_financeira(stmt.getString(32));
	       entidadeNova.setDocumento(stmt.getString(33));
	       // As in executePrI, getInt turns a NULL evento_num into 0.
	       entidadeNova.setEvento_num(stmt.getInt(34));
	       entidadeNova.setEvento_descr(stmt.getString(35));
	       entidadeNova.setCobranca(stmt.getObject(36) == null ? null : stmt.getLong(36));
	       entidadeNova.setLote_recebimento(stmt.getObject(37) == null ? null : stmt.getLong(37));
	       entidadeNova.setNum_acordo(stmt.getObject(38) == null ? null : stmt.getLong(38));
	       entidadeNova.setCpf_resp(stmt.getString(39));
	       entidadeNova.setCnpj_resp(stmt.getString(40));
	       entidadeNova.setNome_resp(stmt.getString(41));
	       entidadeNova.setData_inclusao(stmt.getTimestamp(42));
	       entidadeNova.setData_integracao(stmt.getTimestamp(43));
	       entidadeNova.setData_ultimo_erro(stmt.getTimestamp(44));
	       entidadeNova.setErro_integracao(stmt.getString(45));
	     } catch (SQLException e) {
	    	// Every SQLException is rethrown as a TechneApplicationException with its message,
	    	// whatever its error code.
	    	if (e.getErrorCode() > 50000)
	    		throw new TechneApplicationException(e.getMessage());
			throw new TechneApplicationException(e.getMessage());
	     }
		
		// Returns the error text from position 1 after entidadeNova has been refreshed.
		return erro;
	}
	
	/**
	 * Executar procedure PoU
	 */
	@Override
	protected String executePoU(Ay_exporta_mov_contab entidadeNova, Ay_exporta_mov_contab entidadeVelha) {
		// Sends the same 45-parameter layout as executePrU, old entity at 2–23 and new entity at
		// 24–45, but registers only the error slot. Neither entity is changed by the call, and
		// only the error text is returned. When existeEP reports the procedure absent, it returns
		// null.
		if (!existeEP("a_APoU_AY_EXPORTA_MOV_CONTAB"))
			return null;
		// The connection is taken from the repository and left open.
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		
		// The placeholder count matches the PrU call, so both update hooks share one parameter
		// layout.
		try (CallableStatement stmt = conn.prepareCall 
	         ("{call a_APoU_AY_EXPORTA_MOV_CONTAB(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {		        

	       // Velha Entidade
	       // In Parameters
	              stmt.setString(1, null);
	              // The old entity fills 2–23 exactly as in executePrU.
	              stmt.setBigDecimal(2, entidadeVelha.getNum());
	              stmt.setTimestamp(3, entidadeVelha.getDatacontab() != null ? new java.sql.Timestamp(entidadeVelha.getDatacontab().getTime()) : null);
	              stmt.setString(4, entidadeVelha.getCd());
	              stmt.setString(5, entidadeVelha.getConta());
	              stmt.setBigDecimal(6, entidadeVelha.getValor());
	              stmt.setString(7, entidadeVelha.getUnidade());
	              stmt.setString(8, entidadeVelha.getCnpj_unidade());
	              stmt.setString(9, entidadeVelha.getCentro_de_custo());
	              stmt.setString(10, entidadeVelha.getConta_financeira());
	              stmt.setString(11, entidadeVelha.getDocumento());
	              stmt.setBigDecimal(12, entidadeVelha.getEvento_num() != null ? new BigDecimal(entidadeVelha.getEvento_num()) : null);
	              stmt.setString(13, entidadeVelha.getEvento_descr());
	              stmt.setBigDecimal(14, entidadeVelha.getCobranca() != null ? new BigDecimal(entidadeVelha.getCobranca()) : null);
	              stmt.setBigDecimal(15, entidadeVelha.getLote_recebimento() != null ? new BigDecimal(entidadeVelha.getLote_recebimento()) : null);
	              stmt.setBigDecimal(16, entidadeVelha.getNum_acordo() != null ? new BigDecimal(entidadeVelha.getNum_acordo()) : null);
	              stmt.setString(17, entidadeVelha.getCpf_resp());
	              stmt.setString(18, entidadeVelha.getCnpj_resp());
	              stmt.setString(19, entidadeVelha.getNome_resp());
	              stmt.setTimestamp(20, entidadeVelha.getData_inclusao() != null ? new java.sql.Timestamp(entidadeVelha.getData_inclusao().getTime()) : null);
	              stmt.setTimestamp(21, entidadeVelha.getData_integracao() != null ? new java.sql.Timestamp(entidadeVelha.getData_integracao().getTime()) : null);
	              stmt.setTimestamp(22, entidadeVelha.getData_ultimo_erro() != null ? new java.sql.Timestamp(entidadeVelha.getData_ultimo_erro().getTime()) : null);
	              stmt.setString(23, entidadeVelha.getErro_integracao());
	       // Nova Entidade
	       // In Parameters
	              stmt.setBigDecimal(24, entidadeNova.getNum());
	              // The new entity continues from 24 with the same offset of 22 used in
	              // executePrU.
	              stmt.setTimestamp(25, entidadeNova.getDatacontab() != null ? new java.sql.Timestamp(entidadeNova.getDatacontab().getTime()) : null);
	              stmt.setString(26, entidadeNova.getCd());
	              stmt.setString(27, entidadeNova.getConta());
	              stmt.setBigDecimal(28, entidadeNova.getValor());
	              stmt.setString(29, entidadeNova.getUnidade());
	              stmt.setString(30, entidadeNova.getCnpj_unidade());
	              stmt.setString(31, entidadeNova.getCentro_de_custo());
	              stmt.setString(32, entidadeNova.getConta_financeira());
	              stmt.setString(33, entidadeNova.getDocumento());
	              stmt.setBigDecimal(34, entidadeNova.getEvento_num() != null ? new BigDecimal(entidadeNova.getEvento_num()) : null);
	              stmt.setString(35, entidadeNova.getEvento_descr());
	              stmt.setBigDecimal(36, entidadeNova.getCobranca() != null ? new BigDecimal(entidadeNova.getCobranca()) : null);
	              stmt.setBigDecimal(37, entidadeNova.getLote_recebimento() != null ? new BigDecimal(entidadeNova.getLote_recebimento()) : null);
	              stmt.setBigDecimal(38, entidadeNova.getNum_acordo() != null ? new BigDecimal(entidadeNova.getNum_acordo()) : null);
	              stmt.setString(39, entidadeNova.getCpf_resp());
	              stmt.setString(40, entidadeNova.getCnpj_resp());
	              stmt.setString(41, entidadeNova.getNome_resp());
	              stmt.setTimestamp(42, entidadeNova.getData_inclusao() != null ? new java.sql.Timestamp(entidadeNova.getData_inclusao().getTime()) : null);
	              stmt.setTimestamp(43, entidadeNova.getData_integracao() != null ? new java.sql.Timestamp(entidadeNova.getData_integracao().getTime()) : null);
	              stmt.setTimestamp(44, entidadeNova.getData_ultimo_erro() != null ? new java.sql.Timestamp(entidadeNova.getData_ultimo_erro().getTime()) : null);
	              stmt.setString(45, entidadeNova.getErro_integracao());
	       // Out Parameters
	              stmt.registerOutParameter(1, java.sql.Types.VARCHAR); // erro
	       // Execute
	       stmt.execute();
	       // Only the error slot is read. entidadeNova and entidadeVelha remain as they were.
	       erro = stmt.getString(1);
	       } catch (SQLException e) {
	    	// Any SQLException becomes a TechneApplicationException carrying its message.
	    	if (e.getErrorCode() > 50000)
	    		throw new TechneApplicationException(e.getMessage());
			throw new TechneApplicationException(e.getMessage());
		}
		
		// Returns the procedure's error text, which may be null if the procedure set none.
		return erro;
	}
	
	/**
	 * Executar procedure PrD
	 */
	@Override
	protected String executePrD(Ay_exporta_mov_contab entidade) {
		// Runs the PrD procedure for a delete using the same 23-parameter in/out layout as
		// executePrI. The procedure may rewrite the entity's fields, and those outputs are copied
		// back into entidade before the error text is returned. When existeEP reports the
		// procedure absent, it returns null.
		if (!existeEP("a_APrD_AY_EXPORTA_MOV_CONTAB"))
			return null;
		// The connection comes from the repository and is not closed here.
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		
	    // Uses 23 placeholders, the error slot plus one per column, as in the insert hooks.
	    try (CallableStatement stmt = conn.prepareCall 
	         ("{call a_APrD_AY_EXPORTA_MOV_CONTAB(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {		        
	
	       // Referenced Procedure
	       // In Parameters
	              stmt.setString(1, null);
	              // Field bindings follow getDefinicaoColunas order from position 2, identical to
	              // executePrI.
	              stmt.setBigDecimal(2, entidade.getNum());
	              stmt.setTimestamp(3, entidade.getDatacontab() != null ? new java.sql.Timestamp(entidade.getDatacontab().getTime()) : null);
	              stmt.setString(4, entidade.getCd());
	              stmt.setString(5, entidade.getConta());
	              stmt.setBigDecimal(6, entidade.getValor());
	              stmt.setString(7, entidade.getUnidade());
	              stmt.setString(8, entidade.getCnpj_unidade());
	              stmt.setString(9, entidade.getCentro_de_custo());
	              stmt.setString(10, entidade.getConta_financeira());
	              stmt.setString(11, entidade.getDocumento());
	              stmt.setBigDecimal(12, entidade.getEvento_num() != null ? new BigDecimal(entidade.getEvento_num()) : null);
	              stmt.setString(13, entidade.getEvento_descr());
	              stmt.setBigDecimal(14, entidade.getCobranca() != null ? new BigDecimal(entidade.getCobranca()) : null);
	              stmt.setBigDecimal(15, entidade.getLote_recebimento() != null ? new BigDecimal(entidade.getLote_recebimento()) : null);
	              stmt.setBigDecimal(16, entidade.getNum_acordo() != null ? new BigDecimal(entidade.getNum_acordo()) : null);
	              stmt.setString(17, entidade.getCpf_resp());
	              stmt.setString(18, entidade.getCnpj_resp());
	              stmt.setString(19, entidade.getNome_resp());
	              stmt.setTimestamp(20, entidade.getData_inclusao() != null ? new java.sql.Timestamp(entidade.getData_inclusao().getTime()) : null);
	              stmt.setTimestamp(21, entidade.getData_integracao() != null ? new java.sql.Timestamp(entidade.getData_integracao().getTime()) : null);
	              stmt.setTimestamp(22, entidade.getData_ultimo_erro() != null ? new java.sql.Timestamp(entidade.getData_ultimo_erro().getTime()) : null);
	              stmt.setString(23, entidade.getErro_integracao());
	       // Out Parameters
	       		  stmt.registerOutParameter(1, java.sql.Types.VARCHAR); // erro
	              // Positions 2–23 become in/out, so every field the procedure outputs is read
	              // back below.
	              stmt.registerOutParameter(2, java.sql.Types.NUMERIC); // num
	              stmt.registerOutParameter(3, java.sql.Types.TIMESTAMP); // datacontab
	              stmt.registerOutParameter(4, java.sql.Types.VARCHAR); // cd
	              stmt.registerOutParameter(5, java.sql.Types.VARCHAR); // conta
	              stmt.registerOutParameter(6, java.sql.Types.NUMERIC); // valor
	              stmt.registerOutParameter(7, java.sql.Types.VARCHAR); // unidade
	              stmt.registerOutParameter(8, java.sql.Types.VARCHAR); // cnpj_unidade
	              stmt.registerOutParameter(9, java.sql.Types.VARCHAR); // centro_de_custo
	              stmt.registerOutParameter(10, java.sql.Types.VARCHAR); // conta_financeira
	              stmt.registerOutParameter(11, java.sql.Types.VARCHAR); // documento
	              stmt.registerOutParameter(12, java.sql.Types.NUMERIC); // evento_num
	              stmt.registerOutParameter(13, java.sql.Types.VARCHAR); // evento_descr
	              stmt.registerOutParameter(14, java.sql.Types.NUMERIC); // cobranca
	              stmt.registerOutParameter(15, java.sql.Types.NUMERIC); // lote_recebimento
	              stmt.registerOutParameter(16, java.sql.Types.NUMERIC); // num_acordo
	              stmt.registerOutParameter(17, java.sql.Types.VARCHAR); // cpf_resp
	              stmt.registerOutParameter(18, java.sql.Types.VARCHAR); // cnpj_resp
	              stmt.registerOutParameter(19, java.sql.Types.VARCHAR); // nome_resp
	              stmt.registerOutParameter(20, java.sql.Types.TIMESTAMP); // data_inclusao
	              stmt.registerOutParameter(21, java.sql.Types.TIMESTAMP); // data_integracao
	              stmt.registerOutParameter(22, java.sql.Types.TIMESTAMP); // data_ultimo_erro
	              stmt.registerOutParameter(23, java.sql.Types.VARCHAR); // erro_integracao
	       // Execute
	       stmt.execute();
	       // The error text is taken before the fields are copied back.
	       erro = stmt.getString(1);
	       // From here entidade receives the procedure's output for each of the 22 fields.
	       entidade.setNum(stmt.getBigDecimal(2));
	       entidade.setDatacontab(stmt.getTimestamp(3));
	       entidade.setCd(stmt.getString(4));
	       entidade.setConta(stmt.getString(5));
	       entidade.setValor(stmt.getBigDecimal(6));
	       entidade.setUnidade(stmt.getString(7));
	       entidade.setCnpj_unidade(stmt.getString(8));
	       entidade.setCentro_de_custo(stmt.getString(9));
	       entidade.setConta_financeira(stmt.getString(10));
	       entidade.setDocumento(stmt.getString(11));
	       // getInt yields 0 for SQL NULL, so a NULL evento_num comes back as 0.
	       entidade.setEvento_num(stmt.getInt(12));
	       entidade.setEvento_descr(stmt.getString(13));
	       // The three numeric links are read through getObject first, so a NULL value stays null
	       // instead of becoming 0.
	       entidade.setCobranca(stmt.getObject(14) == null ? null : stmt.getLong(14));
	       entidade.setLote_recebimento(stmt.getObject(15) == null ? null : stmt.getLong(15));
	       entidade.setNum_acordo(stmt.getObject(16) == null ? null : stmt.getLong(16));
	       entidade.setCpf_resp(stmt.getString(17));
	       entidade.setCnpj_resp(stmt.getString(18));
	       entidade.setNome_resp(stmt.getString(19));
	       entidade.setData_inclusao(stmt.getTimestamp(20));
	       entidade.setData_integracao(stmt.getTimestamp(21));
	       entidade.setData_ultimo_erro(stmt.getTimestamp(22));
	       entidade.setErro_integracao(stmt.getString(23));
	     } catch (SQLException e) {
	    	// Any SQLException is rethrown as a TechneApplicationException with its message.
	    	if (e.getErrorCode() > 50000)
	    		throw new TechneApplicationException(e.getMessage());
			throw new TechneApplicationException(e.getMessage());
		}
		
		// Returns the error text from position 1 once entidade has been refreshed.
		return erro;
	}
	
	/**
	 * Executar procedure PoD
	 */
	@Override
	protected String executePoD(Ay_exporta_mov_contab entidade) {
		// Mirrors executePoI for deletes. It binds all 22 fields but reads back only the error
		// text, leaving entidade unchanged, and returns null when existeEP reports the procedure
		// absent.
		if (!existeEP("a_APoD_AY_EXPORTA_MOV_CONTAB"))
			return null;
		// The connection belongs to the repository and stays open after this method.
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		
	    // Uses the same 23-position layout as the other single-entity hooks.
	    try (CallableStatement stmt = conn.prepareCall 
	         ("{call a_APoD_AY_EXPORTA_MOV_CONTAB(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {		        
	
	       // Referenced Procedure
	       // In Parameters
	              stmt.setString(1, null);
	              // Bindings match executePrD position for position, but here they are plain
	              // inputs.
	              stmt.setBigDecimal(2, entidade.getNum());
	              stmt.setTimestamp(3, entidade.getDatacontab() != null ? new java.sql.Timestamp(entidade.getDatacontab().getTime()) : null);
	              stmt.setString(4, entidade.getCd());
	              stmt.setString(5, entidade.getConta());
	              stmt.setBigDecimal(6, entidade.getValor());
	              stmt.setString(7, entidade.getUnidade());
	              stmt.setString(8, entidade.getCnpj_unidade());
	              stmt.setString(9, entidade.getCentro_de_custo());
	              stmt.setString(10, entidade.getConta_financeira());
	              stmt.setString(11, entidade.getDocumento());
	              stmt.setBigDecimal(12, entidade.getEvento_num() != null ? new BigDecimal(entidade.getEvento_num()) : null);
	              stmt.setString(13, entidade.getEvento_descr());
	              stmt.setBigDecimal(14, entidade.getCobranca() != null ? new BigDecimal(entidade.getCobranca()) : null);
	              stmt.setBigDecimal(15, entidade.getLote_recebimento() != null ? new BigDecimal(entidade.getLote_recebimento()) : null);
	              stmt.setBigDecimal(16, entidade.getNum_acordo() != null ? new BigDecimal(entidade.getNum_acordo()) : null);
	              stmt.setString(17, entidade.getCpf_resp());
	              stmt.setString(18, entidade.getCnpj_resp());
	              stmt.setString(19, entidade.getNome_resp());
	              stmt.setTimestamp(20, entidade.getData_inclusao() != null ? new java.sql.Timestamp(entidade.getData_inclusao().getTime()) : null);
	              stmt.setTimestamp(21, entidade.getData_integracao() != null ? new java.sql.Timestamp(entidade.getData_integracao().getTime()) : null);
	              stmt.setTimestamp(22, entidade.getData_ultimo_erro() != null ? new java.sql.Timestamp(entidade.getData_ultimo_erro().getTime()) : null);
	              stmt.setString(23, entidade.getErro_integracao());
	       // Out Parameters
	       		  stmt.registerOutParameter(1, java.sql.Types.VARCHAR); // erro
	       // Execute
	       stmt.execute();
	       // Only the error slot is read back after execute.
	       erro = stmt.getString(1);
	     } catch (SQLException e) {
	    	// Any SQLException becomes a TechneApplicationException carrying its message.
	    	if (e.getErrorCode() > 50000)
	    		throw new TechneApplicationException(e.getMessage());
			throw new TechneApplicationException(e.getMessage());
		}
		
		// Returns the text from position 1, or null when the procedure set none.
		return erro;
	}

}
