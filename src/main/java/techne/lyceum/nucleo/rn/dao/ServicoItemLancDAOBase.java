/*
 * Validates and persists rows of the LY_ITEM_LANC table by supplying the hooks that the ServicoDAO
 * base class declares. The column list from getDefinicaoColunas carries the same length limits
 * that validarTamanhoCampos enforces. validarNull, validarPrimaryKey, validarForeignKey and
 * validarReferencias each throw a LyceumException whose text comes from getErrorMessage.
 * Foreign-key and reference checks run SELECT DISTINCT 1 queries through
 * getRepositorio().existeRegistroSql, and a foreign-key check is skipped when its key columns are
 * null or, on ALTERACAO, unchanged. The six execute methods call a database procedure only when
 * existeEP finds it, bind the 40 columns in one fixed positional order after a result string in
 * position 1, and three of them copy the procedure's output back into the entity.
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;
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
import techne.lyceum.nucleo.tabela.Ly_item_lanc;

/**
 * <ul>
 * <li>Classe de serviço ItemLanc.
 * </ul>
 *
 */
public abstract class ServicoItemLancDAOBase extends ServicoDAO<Ly_item_lanc>
{
    /**
     * Names the table this service works on. The same name is embedded in the procedure names used
     * by the execute methods and in the self-referencing SQL of
     * validarForeignKeyFkLyItemLancOrigLyItem and validarReferenceFkLyItemLancOrigLyItem, so
     * renaming the table means changing all of those strings as well.
     */
    public String getTabela()
    {
	return "LY_ITEM_LANC";
    }

    /**
     * Builds a new list on each call, with one DataMap per column holding the keys nomeColuna,
     * tipoColuna and tamanhoColuna. The 40 entries are in the same order in which the execute
     * methods bind columns to procedure positions 2 through 41, and to 42 through 81 for the new
     * values in the update calls. Inserting or moving a column here does not change those methods,
     * so the two orders would no longer match.
     */
    public List<DataMap> getDefinicaoColunas()
    {
	// The list is rebuilt on every call, so changes a caller makes to the returned list do not
	// carry over to the next call.
	List<DataMap> listaColunas = new ArrayList<DataMap>();

	// COBRANCA is bound at procedure position 2. Together with ITEMCOBRANCA, it is the pair that
	// the removal checks match against COBRANCA_ORIG/ITEMCOBRANCA_ORIG and against
	// LY_APROP_QUITACAO. Its size of 10 matches the 10-character limit that validarTamanhoCampos
	// applies to its toString form.
	DataMap cobranca = new DataMap();

	cobranca.put("nomeColuna", "COBRANCA");
	cobranca.put("tipoColuna", "T_NUMERO");
	cobranca.put("tamanhoColuna", 10);

	listaColunas.add(cobranca);

	// ITEMCOBRANCA has size 3, the same limit validarTamanhoCampos applies. The execute methods
	// send it through shortValue, and any value of at most three characters, such as 999 or -99,
	// lies inside the short range.
	DataMap itemcobranca = new DataMap();

	itemcobranca.put("nomeColuna", "ITEMCOBRANCA");
	itemcobranca.put("tipoColuna", "T_NUMERO_PEQUENO");
	itemcobranca.put("tamanhoColuna", 3);

	listaColunas.add(itemcobranca);

	// LANC_DEB takes part in two foreign-key checks. On its own it is checked against
	// LY_LANC_DEBITO, and together with RESP and MOTIVO_DESCONTO it is checked against
	// LY_DESCONTO_DEBITO.
	DataMap lanc_deb = new DataMap();

	lanc_deb.put("nomeColuna", "LANC_DEB");
	lanc_deb.put("tipoColuna", "T_NUMERO");
	lanc_deb.put("tamanhoColuna", 10);

	listaColunas.add(lanc_deb);

	// CODIGO_LANC is one of the six fields validarNull requires, and it is looked up in
	// LY_COD_LANC. Text columns like this one are limited by String.length() rather than toString,
	// here to 20 characters.
	DataMap codigo_lanc = new DataMap();

	codigo_lanc.put("nomeColuna", "CODIGO_LANC");
	codigo_lanc.put("tipoColuna", "T_CODIGO");
	codigo_lanc.put("tamanhoColuna", 20);

	listaColunas.add(codigo_lanc);

	// ALUNO and NUM_BOLSA form the two-column key looked up in LY_BOLSA, and that lookup runs only
	// when both are set.
	DataMap aluno = new DataMap();

	aluno.put("nomeColuna", "ALUNO");
	aluno.put("tipoColuna", "T_CODIGO");
	aluno.put("tamanhoColuna", 20);

	listaColunas.add(aluno);

	DataMap num_bolsa = new DataMap();

	num_bolsa.put("nomeColuna", "NUM_BOLSA");
	num_bolsa.put("tipoColuna", "T_NUMERO");
	num_bolsa.put("tamanhoColuna", 10);

	listaColunas.add(num_bolsa);

	DataMap resp = new DataMap();

	resp.put("nomeColuna", "RESP");
	resp.put("tipoColuna", "T_CODIGO");
	resp.put("tamanhoColuna", 20);

	listaColunas.add(resp);

	DataMap motivo_desconto = new DataMap();

	motivo_desconto.put("nomeColuna", "MOTIVO_DESCONTO");
	motivo_desconto.put("tipoColuna", "T_CODIGO");
	motivo_desconto.put("tamanhoColuna", 20);

	listaColunas.add(motivo_desconto);

	DataMap devolucao = new DataMap();

	devolucao.put("nomeColuna", "DEVOLUCAO");
	devolucao.put("tipoColuna", "T_NUMERO");
	devolucao.put("tamanhoColuna", 10);

	listaColunas.add(devolucao);

	DataMap boleto = new DataMap();

	boleto.put("nomeColuna", "BOLETO");
	boleto.put("tipoColuna", "T_NUMERO");
	boleto.put("tamanhoColuna", 10);

	listaColunas.add(boleto);

	DataMap parcela = new DataMap();

	parcela.put("nomeColuna", "PARCELA");
	parcela.put("tipoColuna", "T_NUMERO");
	parcela.put("tamanhoColuna", 10);

	listaColunas.add(parcela);

	// DATA is the first date column and is bound with setTimestamp at procedure position 13.
	// validarTamanhoCampos has no length check for date columns, so the size 23 listed for each
	// T_DATA entry is only metadata in this class.
	DataMap data = new DataMap();

	data.put("nomeColuna", "DATA");
	data.put("tipoColuna", "T_DATA");
	data.put("tamanhoColuna", 23);

	listaColunas.add(data);

	// VALOR is declared with size 10. validarTamanhoCampos compares 10 with the number of
	// significant digits after rounding to two decimals, not with the string length. The
	// procedures receive the value with setBigDecimal exactly as the entity holds it.
	DataMap valor = new DataMap();

	valor.put("nomeColuna", "VALOR");
	valor.put("tipoColuna", "T_DECIMAL_MEDIO");
	valor.put("tamanhoColuna", 10);

	listaColunas.add(valor);

	// DESCRICAO allows 100 characters, the same limit validarTamanhoCampos tests with length().
	DataMap descricao = new DataMap();

	descricao.put("nomeColuna", "DESCRICAO");
	descricao.put("tipoColuna", "T_ALFALARGE");
	descricao.put("tamanhoColuna", 100);

	listaColunas.add(descricao);

	DataMap acordo = new DataMap();

	acordo.put("nomeColuna", "ACORDO");
	acordo.put("tipoColuna", "T_NUMERO");
	acordo.put("tamanhoColuna", 10);

	listaColunas.add(acordo);

	// COBRANCA_ORIG and ITEMCOBRANCA_ORIG point at another row of this same table.
	// validarForeignKeyFkLyItemLancOrigLyItem requires that row to exist when both are set.
	// validarReferenceFkLyItemLancOrigLyItem refuses to remove a row that other rows point at in
	// this way.
	DataMap cobranca_orig = new DataMap();

	cobranca_orig.put("nomeColuna", "COBRANCA_ORIG");
	cobranca_orig.put("tipoColuna", "T_NUMERO");
	cobranca_orig.put("tamanhoColuna", 10);

	listaColunas.add(cobranca_orig);

	DataMap itemcobranca_orig = new DataMap();

	itemcobranca_orig.put("nomeColuna", "ITEMCOBRANCA_ORIG");
	itemcobranca_orig.put("tipoColuna", "T_NUMERO_PEQUENO");
	itemcobranca_orig.put("tamanhoColuna", 3);

	listaColunas.add(itemcobranca_orig);

	DataMap centro_de_custo = new DataMap();

	centro_de_custo.put("nomeColuna", "CENTRO_DE_CUSTO");
	centro_de_custo.put("tipoColuna", "T_ALFAMEDIUM");
	centro_de_custo.put("tamanhoColuna", 50);

	listaColunas.add(centro_de_custo);

	DataMap natureza = new DataMap();

	natureza.put("nomeColuna", "NATUREZA");
	natureza.put("tipoColuna", "T_ALFAMEDIUM");
	natureza.put("tamanhoColuna", 50);

	listaColunas.add(natureza);

	// ANO_REF_BOLSA has size 4 and MES_REF_BOLSA size 2. The procedures pass them through
	// shortValue and byteValue, and values that pass the length checks (at most 9999 and 99) fit
	// inside those types.
	DataMap ano_ref_bolsa = new DataMap();

	ano_ref_bolsa.put("nomeColuna", "ANO_REF_BOLSA");
	ano_ref_bolsa.put("tipoColuna", "T_ANO");
	ano_ref_bolsa.put("tamanhoColuna", 4);

	listaColunas.add(ano_ref_bolsa);

	DataMap mes_ref_bolsa = new DataMap();

	mes_ref_bolsa.put("nomeColuna", "MES_REF_BOLSA");
	mes_ref_bolsa.put("tipoColuna", "T_MES");
	mes_ref_bolsa.put("tamanhoColuna", 2);

	listaColunas.add(mes_ref_bolsa);

	// NUM_FINANCIAMENTO and ORIGEM are the two entries whose tipoColuna is a plain SQL type name,
	// numeric and varchar, instead of a T_ code. Anything reading this list receives those strings
	// exactly as written.
	DataMap num_financiamento = new DataMap();

	num_financiamento.put("nomeColuna", "NUM_FINANCIAMENTO");
	num_financiamento.put("tipoColuna", "numeric");
	num_financiamento.put("tamanhoColuna", 10);

	listaColunas.add(num_financiamento);

	// ENCERR_PROCESSADO is a one-character T_SIMNAO flag that validarNull requires. DISPUTA_ACEITA
	// and DISPUTA_AJUSTADA share the type and the one-character limit but may be null. The
	// pre-call procedures register all three positions as CHAR rather than VARCHAR.
	DataMap encerr_processado = new DataMap();

	encerr_processado.put("nomeColuna", "ENCERR_PROCESSADO");
	encerr_processado.put("tipoColuna", "T_SIMNAO");
	encerr_processado.put("tamanhoColuna", 1);

	listaColunas.add(encerr_processado);

	// EVENTO is checked against LY_EVENTO_FINANCEIRO whenever it is set.
	DataMap evento = new DataMap();

	evento.put("nomeColuna", "EVENTO");
	evento.put("tipoColuna", "T_CODIGO");
	evento.put("tamanhoColuna", 20);

	listaColunas.add(evento);

	DataMap evento_compl = new DataMap();

	evento_compl.put("nomeColuna", "EVENTO_COMPL");
	evento_compl.put("tipoColuna", "T_ALFAMEDIUM");
	evento_compl.put("tamanhoColuna", 50);

	listaColunas.add(evento_compl);

	DataMap data_contabil = new DataMap();

	data_contabil.put("nomeColuna", "DATA_CONTABIL");
	data_contabil.put("tipoColuna", "T_DATA");
	data_contabil.put("tamanhoColuna", 23);

	listaColunas.add(data_contabil);

	DataMap dt_envio_contab = new DataMap();

	dt_envio_contab.put("nomeColuna", "DT_ENVIO_CONTAB");
	dt_envio_contab.put("tipoColuna", "T_DATA");
	dt_envio_contab.put("tamanhoColuna", 23);

	listaColunas.add(dt_envio_contab);

	// CURSO, TURNO and CURRICULO together form the key looked up in LY_CURRICULO, and the lookup
	// is skipped unless all three are set.
	DataMap curso = new DataMap();

	curso.put("nomeColuna", "CURSO");
	curso.put("tipoColuna", "T_CODIGO");
	curso.put("tamanhoColuna", 20);

	listaColunas.add(curso);

	DataMap turno = new DataMap();

	turno.put("nomeColuna", "TURNO");
	turno.put("tipoColuna", "T_CODIGO");
	turno.put("tamanhoColuna", 20);

	listaColunas.add(turno);

	DataMap curriculo = new DataMap();

	curriculo.put("nomeColuna", "CURRICULO");
	curriculo.put("tipoColuna", "T_CODIGO");
	curriculo.put("tamanhoColuna", 20);

	listaColunas.add(curriculo);

	// UNID_FISICA is matched against the column UNIDADE_FIS of LY_UNIDADE_FISICA. This is one of
	// the places where the parent column name differs from the child column name; the
	// self-reference from COBRANCA_ORIG to COBRANCA is another.
	DataMap unid_fisica = new DataMap();

	unid_fisica.put("nomeColuna", "UNID_FISICA");
	unid_fisica.put("tipoColuna", "T_CODIGO");
	unid_fisica.put("tamanhoColuna", 20);

	listaColunas.add(unid_fisica);

	DataMap data_disputa = new DataMap();

	data_disputa.put("nomeColuna", "DATA_DISPUTA");
	data_disputa.put("tipoColuna", "T_DATA");
	data_disputa.put("tamanhoColuna", 23);

	listaColunas.add(data_disputa);

	DataMap data_decisao_disputa = new DataMap();

	data_decisao_disputa.put("nomeColuna", "DATA_DECISAO_DISPUTA");
	data_decisao_disputa.put("tipoColuna", "T_DATA");
	data_decisao_disputa.put("tamanhoColuna", 23);

	listaColunas.add(data_decisao_disputa);

	DataMap disputa_aceita = new DataMap();

	disputa_aceita.put("nomeColuna", "DISPUTA_ACEITA");
	disputa_aceita.put("tipoColuna", "T_SIMNAO");
	disputa_aceita.put("tamanhoColuna", 1);

	listaColunas.add(disputa_aceita);

	DataMap disputa_ajustada = new DataMap();

	disputa_ajustada.put("nomeColuna", "DISPUTA_AJUSTADA");
	disputa_ajustada.put("tipoColuna", "T_SIMNAO");
	disputa_ajustada.put("tamanhoColuna", 1);

	listaColunas.add(disputa_ajustada);

	// MOTIVO_DECISAO is the widest text column at 255 characters; validarTamanhoCampos enforces
	// that limit with length().
	DataMap motivo_decisao = new DataMap();

	motivo_decisao.put("nomeColuna", "MOTIVO_DECISAO");
	motivo_decisao.put("tipoColuna", "T_ALFA_HUGE");
	motivo_decisao.put("tamanhoColuna", 255);

	listaColunas.add(motivo_decisao);

	DataMap lote_contabil = new DataMap();

	lote_contabil.put("nomeColuna", "LOTE_CONTABIL");
	lote_contabil.put("tipoColuna", "T_NUMERO");
	lote_contabil.put("tamanhoColuna", 10);

	listaColunas.add(lote_contabil);

	DataMap data_perda = new DataMap();

	data_perda.put("nomeColuna", "DATA_PERDA");
	data_perda.put("tipoColuna", "T_DATA");
	data_perda.put("tamanhoColuna", 23);

	listaColunas.add(data_perda);

	DataMap origem = new DataMap();

	origem.put("nomeColuna", "ORIGEM");
	origem.put("tipoColuna", "varchar");
	origem.put("tamanhoColuna", 40);

	listaColunas.add(origem);

	// ITEM_ESTORNADO is the last column, so it takes the last procedure position: 41 in the
	// single-row calls and 81 in the update calls. It has the same 3-character limit and
	// shortValue conversion as ITEMCOBRANCA.
	DataMap item_estornado = new DataMap();

	item_estornado.put("nomeColuna", "ITEM_ESTORNADO");
	item_estornado.put("tipoColuna", "T_NUMERO_PEQUENO");
	item_estornado.put("tamanhoColuna", 3);

	listaColunas.add(item_estornado);

	return listaColunas;
    }

    /**
     * Maps a message key to display text. For each key it knows, it asks MensagemLyceum for the
     * text and uses that text unless the lookup hands back the key itself. In that case it returns
     * a fixed Portuguese fallback. A key not listed here is returned unchanged, so a caller that
     * builds a misspelled key gets the raw key as the message rather than an exception.
     */
    public String getErrorMessage(String chave)
    {

	// Each block compares the whole key with equals, so a null chave raises NullPointerException
	// at this first comparison. The comparisons run top to bottom, which means a key near the end,
	// such as the ApropQuitacao ones, is compared against every earlier key first.
	if (chave.equals("lyceum.ly_item_lanc.cadastro.campo.cobranca.nao.informado"))
	{
	    // MensagemLyceum.get is called twice for a configured key, once to compare and once to
	    // return. The same pattern repeats in every block below, so any change to how the lookup
	    // is done has to be repeated in each block.
	    if (!chave.equals(MensagemLyceum.get(chave)))
		return MensagemLyceum.get(chave);
	    else
		return "Campo cobranca não informado.";
	}

	if (chave.equals("lyceum.ly_item_lanc.cadastro.tamanho.campo.cobranca.nao.permitido"))
	{
	    if (!chave.equals(MensagemLyceum.get(chave)))
		return MensagemLyceum.get(chave);
	    else
		return "Tamanho do campo cobranca não permitido.";
	}

	if (chave.equals("lyceum.ly_item_lanc.cadastro.campo.itemcobranca.nao.informado"))
	{
	    if (!chave.equals(MensagemLyceum.get(chave)))
		return MensagemLyceum.get(chave);
	    else
		return "Campo itemcobranca não informado.";
	}

	if (chave.equals("lyceum.ly_item_lanc.cadastro.tamanho.campo.itemcobranca.nao.permitido"))
	{
	    if (!chave.equals(MensagemLyceum.get(chave)))
		return MensagemLyceum.get(chave);
	    else
		return "Tamanho do campo itemcobranca não permitido.";
	}

	if (chave.equals("lyceum.ly_item_lanc.cadastro.tamanho.campo.lanc_deb.nao.permitido"))
	{
	    if (!chave.equals(MensagemLyceum.get(chave)))
		return MensagemLyceum.get(chave);
	    else
		return "Tamanho do campo lanc_deb não permitido.";
	}

	if (chave.equals("lyceum.ly_item_lanc.cadastro.campo.codigo_lanc.nao.informado"))
	{
	    if (!chave.equals(MensagemLyceum.get(chave)))
		return MensagemLyceum.get(chave);
	    else
		return "Campo codigo_lanc não informado.";
	}

	if (chave.equals("lyceum.ly_item_lanc.cadastro.tamanho.campo.codigo_lanc.nao.permitido"))
	{
	    if (!chave.equals(MensagemLyceum.get(chave)))
		return MensagemLyceum.get(chave);
	    else
		return "Tamanho do campo codigo_lanc não permitido.";
	}

	if (chave.equals("lyceum.ly_item_lanc.cadastro.tamanho.campo.aluno.nao.permitido"))
	{
	    if (!chave.equals(MensagemLyceum.get(chave)))
		return MensagemLyceum.get(chave);
	    else
		return "Tamanho do campo aluno não permitido.";
	}

	if (chave.equals("lyceum.ly_item_lanc.cadastro.tamanho.campo.num_bolsa.nao.permitido"))
	{
	    if (!chave.equals(MensagemLyceum.get(chave)))
		return MensagemLyceum.get(chave);
	    else
		return "Tamanho do campo num_bolsa não permitido.";
	}

	if (chave.equals("lyceum.ly_item_lanc.cadastro.tamanho.campo.resp.nao.permitido"))
	{
	    if (!chave.equals(MensagemLyceum.get(chave)))
		return MensagemLyceum.get(chave);
	    else
		return "Tamanho do campo resp não permitido.";
	}

	if (chave.equals("lyceum.ly_item_lanc.cadastro.tamanho.campo.motivo_desconto.nao.permitido"))
	{
	    if (!chave.equals(MensagemLyceum.get(chave)))
		return MensagemLyceum.get(chave);
	    else
		return "Tamanho do campo motivo_desconto não permitido.";
	}

	if (chave.equals("lyceum.ly_item_lanc.cadastro.tamanho.campo.devolucao.nao.permitido"))
	{
	    if (!chave.equals(MensagemLyceum.get(chave)))
		return MensagemLyceum.get(chave);
	    else
		return "Tamanho do campo devolucao não permitido.";
	}

	if (chave.equals("lyceum.ly_item_lanc.cadastro.tamanho.campo.boleto.nao.permitido"))
	{
	    if (!chave.equals(MensagemLyceum.get(chave)))
		return MensagemLyceum.get(chave);
	    else
		return "Tamanho do campo boleto não permitido.";
	}

	if (chave.equals("lyceum.ly_item_lanc.cadastro.tamanho.campo.parcela.nao.permitido"))
	{
	    if (!chave.equals(MensagemLyceum.get(chave)))
		return MensagemLyceum.get(chave);
	    else
		return "Tamanho do campo parcela não permitido.";
	}

	// Only cobranca, itemcobranca, codigo_lanc, data, valor and encerr_processado have a
	// campo.X.nao.informado key. These are exactly the six fields validarNull requires, and
	// validarNull throws with these keys.
	if (chave.equals("lyceum.ly_item_lanc.cadastro.campo.data.nao.informado"))
	{
	    if (!chave.equals(MensagemLyceum.get(chave)))
		return MensagemLyceum.get(chave);
	    else
		return "Campo data não informado.";
	}

	if (chave.equals("lyceum.ly_item_lanc.cadastro.campo.valor.nao.informado"))
	{
	    if (!chave.equals(MensagemLyceum.get(chave)))
		return MensagemLyceum.get(chave);
	    else
		return "Campo valor não informado.";
	}

	// validarTamanhoCampos throws with this key when VALOR, rounded to two decimals and stripped
	// of trailing zeros, has more than 10 significant digits.
	if (chave.equals("lyceum.ly_item_lanc.cadastro.tamanho.campo.valor.nao.permitido"))
	{
	    if (!chave.equals(MensagemLyceum.get(chave)))
		return MensagemLyceum.get(chave);
	    else
		return "Tamanho do campo valor não permitido.";
	}

	if (chave.equals("lyceum.ly_item_lanc.cadastro.precisao.campo.valor.nao.permitido"))
	{
	    if (!chave.equals(MensagemLyceum.get(chave)))
		return MensagemLyceum.get(chave);
	    else
		return "Precisão do campo valor não permitido.";
	}

	if (chave.equals("lyceum.ly_item_lanc.cadastro.tamanho.campo.descricao.nao.permitido"))
	{
	    if (!chave.equals(MensagemLyceum.get(chave)))
		return MensagemLyceum.get(chave);
	    else
		return "Tamanho do campo descricao não permitido.";
	}

	if (chave.equals("lyceum.ly_item_lanc.cadastro.tamanho.campo.acordo.nao.permitido"))
	{
	    if (!chave.equals(MensagemLyceum.get(chave)))
		return MensagemLyceum.get(chave);
	    else
		return "Tamanho do campo acordo não permitido.";
	}

	if (chave.equals("lyceum.ly_item_lanc.cadastro.tamanho.campo.cobranca_orig.nao.permitido"))
	{
	    if (!chave.equals(MensagemLyceum.get(chave)))
		return MensagemLyceum.get(chave);
	    else
		return "Tamanho do campo cobranca_orig não permitido.";
	}

	if (chave.equals("lyceum.ly_item_lanc.cadastro.tamanho.campo.itemcobranca_orig.nao.permitido"))
	{
	    if (!chave.equals(MensagemLyceum.get(chave)))
		return MensagemLyceum.get(chave);
	    else
		return "Tamanho do campo itemcobranca_orig não permitido.";
	}

	if (chave.equals("lyceum.ly_item_lanc.cadastro.tamanho.campo.centro_de_custo.nao.permitido"))
	{
	    if (!chave.equals(MensagemLyceum.get(chave)))
		return MensagemLyceum.get(chave);
	    else
		return "Tamanho do campo centro_de_custo não permitido.";
	}

	if (chave.equals("lyceum.ly_item_lanc.cadastro.tamanho.campo.natureza.nao.permitido"))
	{
	    if (!chave.equals(MensagemLyceum.get(chave)))
		return MensagemLyceum.get(chave);
	    else
		return "Tamanho do campo natureza não permitido.";
	}

	if (chave.equals("lyceum.ly_item_lanc.cadastro.tamanho.campo.ano_ref_bolsa.nao.permitido"))
	{
	    if (!chave.equals(MensagemLyceum.get(chave)))
		return MensagemLyceum.get(chave);
	    else
		return "Tamanho do campo ano_ref_bolsa não permitido.";
	}

	if (chave.equals("lyceum.ly_item_lanc.cadastro.tamanho.campo.mes_ref_bolsa.nao.permitido"))
	{
	    if (!chave.equals(MensagemLyceum.get(chave)))
		return MensagemLyceum.get(chave);
	    else
		return "Tamanho do campo mes_ref_bolsa não permitido.";
	}

	if (chave.equals("lyceum.ly_item_lanc.cadastro.tamanho.campo.num_financiamento.nao.permitido"))
	{
	    if (!chave.equals(MensagemLyceum.get(chave)))
		return MensagemLyceum.get(chave);
	    else
		return "Tamanho do campo num_financiamento não permitido.";
	}

	if (chave.equals("lyceum.ly_item_lanc.cadastro.campo.encerr_processado.nao.informado"))
	{
	    if (!chave.equals(MensagemLyceum.get(chave)))
		return MensagemLyceum.get(chave);
	    else
		return "Campo encerr_processado não informado.";
	}

	if (chave.equals("lyceum.ly_item_lanc.cadastro.tamanho.campo.encerr_processado.nao.permitido"))
	{
	    if (!chave.equals(MensagemLyceum.get(chave)))
		return MensagemLyceum.get(chave);
	    else
		return "Tamanho do campo encerr_processado não permitido.";
	}

	if (chave.equals("lyceum.ly_item_lanc.cadastro.tamanho.campo.evento.nao.permitido"))
	{
	    if (!chave.equals(MensagemLyceum.get(chave)))
		return MensagemLyceum.get(chave);
	    else
		return "Tamanho do campo evento não permitido.";
	}

	if (chave.equals("lyceum.ly_item_lanc.cadastro.tamanho.campo.evento_compl.nao.permitido"))
	{
	    if (!chave.equals(MensagemLyceum.get(chave)))
		return MensagemLyceum.get(chave);
	    else
		return "Tamanho do campo evento_compl não permitido.";
	}

	if (chave.equals("lyceum.ly_item_lanc.cadastro.tamanho.campo.curso.nao.permitido"))
	{
	    if (!chave.equals(MensagemLyceum.get(chave)))
		return MensagemLyceum.get(chave);
	    else
		return "Tamanho do campo curso não permitido.";
	}

	if (chave.equals("lyceum.ly_item_lanc.cadastro.tamanho.campo.turno.nao.permitido"))
	{
	    if (!chave.equals(MensagemLyceum.get(chave)))
		return MensagemLyceum.get(chave);
	    else
		return "Tamanho do campo turno não permitido.";
	}

	if (chave.equals("lyceum.ly_item_lanc.cadastro.tamanho.campo.curriculo.nao.permitido"))
	{
	    if (!chave.equals(MensagemLyceum.get(chave)))
		return MensagemLyceum.get(chave);
	    else
		return "Tamanho do campo curriculo não permitido.";
	}

	if (chave.equals("lyceum.ly_item_lanc.cadastro.tamanho.campo.unid_fisica.nao.permitido"))
	{
	    if (!chave.equals(MensagemLyceum.get(chave)))
		return MensagemLyceum.get(chave);
	    else
		return "Tamanho do campo unid_fisica não permitido.";
	}

	if (chave.equals("lyceum.ly_item_lanc.cadastro.tamanho.campo.disputa_aceita.nao.permitido"))
	{
	    if (!chave.equals(MensagemLyceum.get(chave)))
		return MensagemLyceum.get(chave);
	    else
		return "Tamanho do campo disputa_aceita não permitido.";
	}

	if (chave.equals("lyceum.ly_item_lanc.cadastro.tamanho.campo.disputa_ajustada.nao.permitido"))
	{
	    if (!chave.equals(MensagemLyceum.get(chave)))
		return MensagemLyceum.get(chave);
	    else
		return "Tamanho do campo disputa_ajustada não permitido.";
	}

	if (chave.equals("lyceum.ly_item_lanc.cadastro.tamanho.campo.motivo_decisao.nao.permitido"))
	{
	    if (!chave.equals(MensagemLyceum.get(chave)))
		return MensagemLyceum.get(chave);
	    else
		return "Tamanho do campo motivo_decisao não permitido.";
	}

	if (chave.equals("lyceum.ly_item_lanc.cadastro.tamanho.campo.lote_contabil.nao.permitido"))
	{
	    if (!chave.equals(MensagemLyceum.get(chave)))
		return MensagemLyceum.get(chave);
	    else
		return "Tamanho do campo lote_contabil não permitido.";
	}

	if (chave.equals("lyceum.ly_item_lanc.cadastro.tamanho.campo.origem.nao.permitido"))
	{
	    if (!chave.equals(MensagemLyceum.get(chave)))
		return MensagemLyceum.get(chave);
	    else
		return "Tamanho do campo origem não permitido.";
	}

	if (chave.equals("lyceum.ly_item_lanc.cadastro.tamanho.campo.item_estornado.nao.permitido"))
	{
	    if (!chave.equals(MensagemLyceum.get(chave)))
		return MensagemLyceum.get(chave);
	    else
		return "Tamanho do campo item_estornado não permitido.";
	}

	// The next two keys are used by validarPrimaryKey. nao.cadastrado is used when a removed or
	// altered key is absent, and ja.cadastrado when an inserted key already exists.
	if (chave.equals("lyceum.ly_item_lanc.cadastro.itemlanc.nao.cadastrado"))
	{
	    if (!chave.equals(MensagemLyceum.get(chave)))
		return MensagemLyceum.get(chave);
	    else
		return "ItemLanc não cadastrado.";
	}

	if (chave.equals("lyceum.ly_item_lanc.cadastro.itemlanc.ja.cadastrado"))
	{
	    if (!chave.equals(MensagemLyceum.get(chave)))
		return MensagemLyceum.get(chave);
	    else
		return "ItemLanc já cadastrado.";
	}

	// The insercao/alteracao keys below are never written as literals elsewhere. The foreign-key
	// checks build them from the fixed prefix, then operacao.toString().toLowerCase(), then a
	// suffix. With the enum's default toString, INSERCAO yields insercao and ALTERACAO yields
	// alteracao, which is how each pair here matches. Any other text falls through to the final
	// return and comes back as the raw key.
	if (chave.equals("lyceum.ly_item_lanc.cadastro.insercao.nao.permitida.nao.existe.curriculo.associado.a.itemlanc"))
	{
	    if (!chave.equals(MensagemLyceum.get(chave)))
		return MensagemLyceum.get(chave);
	    else
		return "Inserção não permitida: não existe Curriculo associado a ItemLanc.";
	}

	if (chave.equals("lyceum.ly_item_lanc.cadastro.alteracao.nao.permitida.nao.existe.curriculo.associado.a.itemlanc"))
	{
	    if (!chave.equals(MensagemLyceum.get(chave)))
		return MensagemLyceum.get(chave);
	    else
		return "Alteração não permitida: não existe Curriculo associado a ItemLanc.";
	}

	if (chave.equals("lyceum.ly_item_lanc.cadastro.insercao.nao.permitida.nao.existe.eventofinanceiro.associado.a.itemlanc"))
	{
	    if (!chave.equals(MensagemLyceum.get(chave)))
		return MensagemLyceum.get(chave);
	    else
		return "Inserção não permitida: não existe EventoFinanceiro associado a ItemLanc.";
	}

	if (chave.equals("lyceum.ly_item_lanc.cadastro.alteracao.nao.permitida.nao.existe.eventofinanceiro.associado.a.itemlanc"))
	{
	    if (!chave.equals(MensagemLyceum.get(chave)))
		return MensagemLyceum.get(chave);
	    else
		return "Alteração não permitida: não existe EventoFinanceiro associado a ItemLanc.";
	}

	if (chave.equals("lyceum.ly_item_lanc.cadastro.insercao.nao.permitida.nao.existe.unidadefisica.associado.a.itemlanc"))
	{
	    if (!chave.equals(MensagemLyceum.get(chave)))
		return MensagemLyceum.get(chave);
	    else
		return "Inserção não permitida: não existe UnidadeFisica associado a ItemLanc.";
	}

	if (chave.equals("lyceum.ly_item_lanc.cadastro.alteracao.nao.permitida.nao.existe.unidadefisica.associado.a.itemlanc"))
	{
	    if (!chave.equals(MensagemLyceum.get(chave)))
		return MensagemLyceum.get(chave);
	    else
		return "Alteração não permitida: não existe UnidadeFisica associado a ItemLanc.";
	}

	if (chave.equals("lyceum.ly_item_lanc.cadastro.insercao.nao.permitida.nao.existe.acordo.associado.a.itemlanc"))
	{
	    if (!chave.equals(MensagemLyceum.get(chave)))
		return MensagemLyceum.get(chave);
	    else
		return "Inserção não permitida: não existe Acordo associado a ItemLanc.";
	}

	if (chave.equals("lyceum.ly_item_lanc.cadastro.alteracao.nao.permitida.nao.existe.acordo.associado.a.itemlanc"))
	{
	    if (!chave.equals(MensagemLyceum.get(chave)))
		return MensagemLyceum.get(chave);
	    else
		return "Alteração não permitida: não existe Acordo associado a ItemLanc.";
	}

	if (chave.equals("lyceum.ly_item_lanc.cadastro.insercao.nao.permitida.nao.existe.boleto.associado.a.itemlanc"))
	{
	    if (!chave.equals(MensagemLyceum.get(chave)))
		return MensagemLyceum.get(chave);
	    else
		return "Inserção não permitida: não existe Boleto associado a ItemLanc.";
	}

	if (chave.equals("lyceum.ly_item_lanc.cadastro.alteracao.nao.permitida.nao.existe.boleto.associado.a.itemlanc"))
	{
	    if (!chave.equals(MensagemLyceum.get(chave)))
		return MensagemLyceum.get(chave);
	    else
		return "Alteração não permitida: não existe Boleto associado a ItemLanc.";
	}

	if (chave.equals("lyceum.ly_item_lanc.cadastro.insercao.nao.permitida.nao.existe.bolsa.associado.a.itemlanc"))
	{
	    if (!chave.equals(MensagemLyceum.get(chave)))
		return MensagemLyceum.get(chave);
	    else
		return "Inserção não permitida: não existe Bolsa associado a ItemLanc.";
	}

	if (chave.equals("lyceum.ly_item_lanc.cadastro.alteracao.nao.permitida.nao.existe.bolsa.associado.a.itemlanc"))
	{
	    if (!chave.equals(MensagemLyceum.get(chave)))
		return MensagemLyceum.get(chave);
	    else
		return "Alteração não permitida: não existe Bolsa associado a ItemLanc.";
	}

	if (chave.equals("lyceum.ly_item_lanc.cadastro.insercao.nao.permitida.nao.existe.codlanc.associado.a.itemlanc"))
	{
	    if (!chave.equals(MensagemLyceum.get(chave)))
		return MensagemLyceum.get(chave);
	    else
		return "Inserção não permitida: não existe CodLanc associado a ItemLanc.";
	}

	if (chave.equals("lyceum.ly_item_lanc.cadastro.alteracao.nao.permitida.nao.existe.codlanc.associado.a.itemlanc"))
	{
	    if (!chave.equals(MensagemLyceum.get(chave)))
		return MensagemLyceum.get(chave);
	    else
		return "Alteração não permitida: não existe CodLanc associado a ItemLanc.";
	}

	if (chave.equals("lyceum.ly_item_lanc.cadastro.insercao.nao.permitida.nao.existe.descontodebito.associado.a.itemlanc"))
	{
	    if (!chave.equals(MensagemLyceum.get(chave)))
		return MensagemLyceum.get(chave);
	    else
		return "Inserção não permitida: não existe DescontoDebito associado a ItemLanc.";
	}

	if (chave.equals("lyceum.ly_item_lanc.cadastro.alteracao.nao.permitida.nao.existe.descontodebito.associado.a.itemlanc"))
	{
	    if (!chave.equals(MensagemLyceum.get(chave)))
		return MensagemLyceum.get(chave);
	    else
		return "Alteração não permitida: não existe DescontoDebito associado a ItemLanc.";
	}

	if (chave.equals("lyceum.ly_item_lanc.cadastro.insercao.nao.permitida.nao.existe.devolucao.associado.a.itemlanc"))
	{
	    if (!chave.equals(MensagemLyceum.get(chave)))
		return MensagemLyceum.get(chave);
	    else
		return "Inserção não permitida: não existe Devolucao associado a ItemLanc.";
	}

	if (chave.equals("lyceum.ly_item_lanc.cadastro.alteracao.nao.permitida.nao.existe.devolucao.associado.a.itemlanc"))
	{
	    if (!chave.equals(MensagemLyceum.get(chave)))
		return MensagemLyceum.get(chave);
	    else
		return "Alteração não permitida: não existe Devolucao associado a ItemLanc.";
	}

	if (chave.equals("lyceum.ly_item_lanc.cadastro.insercao.nao.permitida.nao.existe.cobranca.associado.a.itemlanc"))
	{
	    if (!chave.equals(MensagemLyceum.get(chave)))
		return MensagemLyceum.get(chave);
	    else
		return "Inserção não permitida: não existe Cobranca associado a ItemLanc.";
	}

	if (chave.equals("lyceum.ly_item_lanc.cadastro.alteracao.nao.permitida.nao.existe.cobranca.associado.a.itemlanc"))
	{
	    if (!chave.equals(MensagemLyceum.get(chave)))
		return MensagemLyceum.get(chave);
	    else
		return "Alteração não permitida: não existe Cobranca associado a ItemLanc.";
	}

	if (chave.equals("lyceum.ly_item_lanc.cadastro.insercao.nao.permitida.nao.existe.lancdebito.associado.a.itemlanc"))
	{
	    if (!chave.equals(MensagemLyceum.get(chave)))
		return MensagemLyceum.get(chave);
	    else
		return "Inserção não permitida: não existe LancDebito associado a ItemLanc.";
	}

	if (chave.equals("lyceum.ly_item_lanc.cadastro.alteracao.nao.permitida.nao.existe.lancdebito.associado.a.itemlanc"))
	{
	    if (!chave.equals(MensagemLyceum.get(chave)))
		return MensagemLyceum.get(chave);
	    else
		return "Alteração não permitida: não existe LancDebito associado a ItemLanc.";
	}

	if (chave.equals("lyceum.ly_item_lanc.cadastro.insercao.nao.permitida.nao.existe.itemlanc.associado.a.itemlanc"))
	{
	    if (!chave.equals(MensagemLyceum.get(chave)))
		return MensagemLyceum.get(chave);
	    else
		return "Inserção não permitida: não existe ItemLanc associado a ItemLanc.";
	}

	if (chave.equals("lyceum.ly_item_lanc.cadastro.alteracao.nao.permitida.nao.existe.itemlanc.associado.a.itemlanc"))
	{
	    if (!chave.equals(MensagemLyceum.get(chave)))
		return MensagemLyceum.get(chave);
	    else
		return "Alteração não permitida: não existe ItemLanc associado a ItemLanc.";
	}

	// The remocao.nao.permitida.existe keys are built by the two reference checks. Those checks
	// run only on REMOCAO, so they only ever produce the remocao form, assembled from the
	// lowercase operation text in the same way as the foreign-key keys.
	if (chave.equals("lyceum.ly_item_lanc.cadastro.remocao.nao.permitida.existe.itemlanc.associado.a.itemlanc"))
	{
	    if (!chave.equals(MensagemLyceum.get(chave)))
		return MensagemLyceum.get(chave);
	    else
		return "Remoção não permitida: existe ItemLanc associado a ItemLanc.";
	}

	if (chave.equals("lyceum.ly_item_lanc.cadastro.alteracao.nao.permitida.existe.itemlanc.associado.a.itemlanc"))
	{
	    if (!chave.equals(MensagemLyceum.get(chave)))
		return MensagemLyceum.get(chave);
	    else
		return "Alteração não permitida: existe ItemLanc associado a ItemLanc.";
	}

	if (chave.equals("lyceum.ly_item_lanc.cadastro.remocao.nao.permitida.existe.itemlanc.associado.a.apropquitacao"))
	{
	    if (!chave.equals(MensagemLyceum.get(chave)))
		return MensagemLyceum.get(chave);
	    else
		return "Remoção não permitida: existe ItemLanc associado a ApropQuitacao.";
	}

	if (chave.equals("lyceum.ly_item_lanc.cadastro.alteracao.nao.permitida.existe.itemlanc.associado.a.apropquitacao"))
	{
	    if (!chave.equals(MensagemLyceum.get(chave)))
		return MensagemLyceum.get(chave);
	    else
		return "Alteração não permitida: existe ItemLanc associado a ApropQuitacao.";
	}

	// Unknown keys, including any spelled differently from the blocks above, come back unchanged
	// and become the exception message as they are.
	return chave;
    }

    /**
     * Throws a LyceumException on the first required field that Validacoes.ehNullOuVazio rejects,
     * so each call reports at most one missing field. The fields are checked in column order,
     * starting with cobranca. Only the six fields listed here are required; every other column may
     * be null, and validarTamanhoCampos skips null values.
     */
    protected void validarNull(Ly_item_lanc entidade, boolean validaIdentity)
    {
	if (Validacoes.ehNullOuVazio(entidade.getCobranca()))
	{
	    throw new LyceumException(getErrorMessage("lyceum.ly_item_lanc.cadastro.campo.cobranca.nao.informado"));
	}

	if (Validacoes.ehNullOuVazio(entidade.getItemcobranca()))
	{
	    throw new LyceumException(getErrorMessage("lyceum.ly_item_lanc.cadastro.campo.itemcobranca.nao.informado"));
	}

	if (Validacoes.ehNullOuVazio(entidade.getCodigo_lanc()))
	{
	    throw new LyceumException(getErrorMessage("lyceum.ly_item_lanc.cadastro.campo.codigo_lanc.nao.informado"));
	}

	// DATA and VALOR go through the same helper as the text and numeric fields, so the helper
	// receives a date object and a BigDecimal here.
	if (Validacoes.ehNullOuVazio(entidade.getData()))
	{
	    throw new LyceumException(getErrorMessage("lyceum.ly_item_lanc.cadastro.campo.data.nao.informado"));
	}

	if (Validacoes.ehNullOuVazio(entidade.getValor()))
	{
	    throw new LyceumException(getErrorMessage("lyceum.ly_item_lanc.cadastro.campo.valor.nao.informado"));
	}

	// ENCERR_PROCESSADO is the only one-character flag column that must be set; the two DISPUTA
	// flags are not required.
	if (Validacoes.ehNullOuVazio(entidade.getEncerr_processado()))
	{
	    throw new LyceumException(getErrorMessage("lyceum.ly_item_lanc.cadastro.campo.encerr_processado.nao.informado"));
	}

    }

    /**
     * Enforces the column sizes from getDefinicaoColunas and throws on the first column that is
     * too long. Null values are skipped throughout, leaving required fields to validarNull.
     * Numeric wrapper fields are measured by the length of their toString, text fields by
     * length(), VALOR by its rounded precision, and date fields are not measured.
     */
    protected void validarTamanhoCampos(Ly_item_lanc entidade)
    {

	// toString counts every character, including a minus sign. For example, 9999999999 has 10
	// characters and passes, 10000000000 has 11 and throws, and -999999999 already uses all 10.
	if (entidade.getCobranca() != null && entidade.getCobranca().toString().length() > 10)
	{
	    throw new LyceumException(getErrorMessage("lyceum.ly_item_lanc.cadastro.tamanho.campo.cobranca.nao.permitido"));
	}

	// The 3-character limit keeps a valid ITEMCOBRANCA between -99 and 999, which lies inside the
	// short range that the execute methods convert it to.
	if (entidade.getItemcobranca() != null && entidade.getItemcobranca().toString().length() > 3)
	{
	    throw new LyceumException(getErrorMessage("lyceum.ly_item_lanc.cadastro.tamanho.campo.itemcobranca.nao.permitido"));
	}

	if (entidade.getLanc_deb() != null && entidade.getLanc_deb().toString().length() > 10)
	{
	    throw new LyceumException(getErrorMessage("lyceum.ly_item_lanc.cadastro.tamanho.campo.lanc_deb.nao.permitido"));
	}

	// String.length() counts UTF-16 code units, so a 20-character CODIGO_LANC passes and a
	// 21-character one throws.
	if (entidade.getCodigo_lanc() != null && entidade.getCodigo_lanc().length() > 20)
	{
	    throw new LyceumException(getErrorMessage("lyceum.ly_item_lanc.cadastro.tamanho.campo.codigo_lanc.nao.permitido"));
	}

	if (entidade.getAluno() != null && entidade.getAluno().length() > 20)
	{
	    throw new LyceumException(getErrorMessage("lyceum.ly_item_lanc.cadastro.tamanho.campo.aluno.nao.permitido"));
	}

	if (entidade.getNum_bolsa() != null && entidade.getNum_bolsa().toString().length() > 10)
	{
	    throw new LyceumException(getErrorMessage("lyceum.ly_item_lanc.cadastro.tamanho.campo.num_bolsa.nao.permitido"));
	}

	if (entidade.getResp() != null && entidade.getResp().length() > 20)
	{
	    throw new LyceumException(getErrorMessage("lyceum.ly_item_lanc.cadastro.tamanho.campo.resp.nao.permitido"));
	}

	if (entidade.getMotivo_desconto() != null && entidade.getMotivo_desconto().length() > 20)
	{
	    throw new LyceumException(getErrorMessage("lyceum.ly_item_lanc.cadastro.tamanho.campo.motivo_desconto.nao.permitido"));
	}

	if (entidade.getDevolucao() != null && entidade.getDevolucao().toString().length() > 10)
	{
	    throw new LyceumException(getErrorMessage("lyceum.ly_item_lanc.cadastro.tamanho.campo.devolucao.nao.permitido"));
	}

	if (entidade.getBoleto() != null && entidade.getBoleto().toString().length() > 10)
	{
	    throw new LyceumException(getErrorMessage("lyceum.ly_item_lanc.cadastro.tamanho.campo.boleto.nao.permitido"));
	}

	if (entidade.getParcela() != null && entidade.getParcela().toString().length() > 10)
	{
	    throw new LyceumException(getErrorMessage("lyceum.ly_item_lanc.cadastro.tamanho.campo.parcela.nao.permitido"));
	}

	// VALOR is checked by significant digits rather than as text. It is rounded to two decimals
	// with HALF_UP, trailing zeros are removed, and the digit count must not exceed 10. For
	// example, 12345678.905 rounds to 12345678.91, precision 10, and passes. 12345678901 becomes
	// 12345678901.00 and then 12345678901 again, precision 11, and throws. The rounding is applied
	// to a local copy only, so the entity keeps its original value.
	BigDecimal number = entidade.getValor();

	if (!Validacoes.ehNullOuVazio(number))
	{
	    number = number.setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();

	    if (number != null && number.precision() > 10)
	    {
		throw new LyceumException(getErrorMessage("lyceum.ly_item_lanc.cadastro.tamanho.campo.valor.nao.permitido"));
	    }

	}

	if (entidade.getDescricao() != null && entidade.getDescricao().length() > 100)
	{
	    throw new LyceumException(getErrorMessage("lyceum.ly_item_lanc.cadastro.tamanho.campo.descricao.nao.permitido"));
	}

	if (entidade.getAcordo() != null && entidade.getAcordo().toString().length() > 10)
	{
	    throw new LyceumException(getErrorMessage("lyceum.ly_item_lanc.cadastro.tamanho.campo.acordo.nao.permitido"));
	}

	if (entidade.getCobranca_orig() != null && entidade.getCobranca_orig().toString().length() > 10)
	{
	    throw new LyceumException(getErrorMessage("lyceum.ly_item_lanc.cadastro.tamanho.campo.cobranca_orig.nao.permitido"));
	}

	if (entidade.getItemcobranca_orig() != null && entidade.getItemcobranca_orig().toString().length() > 3)
	{
	    throw new LyceumException(getErrorMessage("lyceum.ly_item_lanc.cadastro.tamanho.campo.itemcobranca_orig.nao.permitido"));
	}

	if (entidade.getCentro_de_custo() != null && entidade.getCentro_de_custo().length() > 50)
	{
	    throw new LyceumException(getErrorMessage("lyceum.ly_item_lanc.cadastro.tamanho.campo.centro_de_custo.nao.permitido"));
	}

	if (entidade.getNatureza() != null && entidade.getNatureza().length() > 50)
	{
	    throw new LyceumException(getErrorMessage("lyceum.ly_item_lanc.cadastro.tamanho.campo.natureza.nao.permitido"));
	}

	if (entidade.getAno_ref_bolsa() != null && entidade.getAno_ref_bolsa().toString().length() > 4)
	{
	    throw new LyceumException(getErrorMessage("lyceum.ly_item_lanc.cadastro.tamanho.campo.ano_ref_bolsa.nao.permitido"));
	}

	if (entidade.getMes_ref_bolsa() != null && entidade.getMes_ref_bolsa().toString().length() > 2)
	{
	    throw new LyceumException(getErrorMessage("lyceum.ly_item_lanc.cadastro.tamanho.campo.mes_ref_bolsa.nao.permitido"));
	}

	if (entidade.getNum_financiamento() != null && entidade.getNum_financiamento().toString().length() > 10)
	{
	    throw new LyceumException(getErrorMessage("lyceum.ly_item_lanc.cadastro.tamanho.campo.num_financiamento.nao.permitido"));
	}

	// The one-character limit on ENCERR_PROCESSADO, and below on DISPUTA_ACEITA and
	// DISPUTA_AJUSTADA, applies to the three columns that the pre-call procedures register as
	// CHAR.
	if (entidade.getEncerr_processado() != null && entidade.getEncerr_processado().length() > 1)
	{
	    throw new LyceumException(getErrorMessage("lyceum.ly_item_lanc.cadastro.tamanho.campo.encerr_processado.nao.permitido"));
	}

	if (entidade.getEvento() != null && entidade.getEvento().length() > 20)
	{
	    throw new LyceumException(getErrorMessage("lyceum.ly_item_lanc.cadastro.tamanho.campo.evento.nao.permitido"));
	}

	if (entidade.getEvento_compl() != null && entidade.getEvento_compl().length() > 50)
	{
	    throw new LyceumException(getErrorMessage("lyceum.ly_item_lanc.cadastro.tamanho.campo.evento_compl.nao.permitido"));
	}

	if (entidade.getCurso() != null && entidade.getCurso().length() > 20)
	{
	    throw new LyceumException(getErrorMessage("lyceum.ly_item_lanc.cadastro.tamanho.campo.curso.nao.permitido"));
	}

	if (entidade.getTurno() != null && entidade.getTurno().length() > 20)
	{
	    throw new LyceumException(getErrorMessage("lyceum.ly_item_lanc.cadastro.tamanho.campo.turno.nao.permitido"));
	}

	if (entidade.getCurriculo() != null && entidade.getCurriculo().length() > 20)
	{
	    throw new LyceumException(getErrorMessage("lyceum.ly_item_lanc.cadastro.tamanho.campo.curriculo.nao.permitido"));
	}

	if (entidade.getUnid_fisica() != null && entidade.getUnid_fisica().length() > 20)
	{
	    throw new LyceumException(getErrorMessage("lyceum.ly_item_lanc.cadastro.tamanho.campo.unid_fisica.nao.permitido"));
	}

	if (entidade.getDisputa_aceita() != null && entidade.getDisputa_aceita().length() > 1)
	{
	    throw new LyceumException(getErrorMessage("lyceum.ly_item_lanc.cadastro.tamanho.campo.disputa_aceita.nao.permitido"));
	}

	if (entidade.getDisputa_ajustada() != null && entidade.getDisputa_ajustada().length() > 1)
	{
	    throw new LyceumException(getErrorMessage("lyceum.ly_item_lanc.cadastro.tamanho.campo.disputa_ajustada.nao.permitido"));
	}

	if (entidade.getMotivo_decisao() != null && entidade.getMotivo_decisao().length() > 255)
	{
	    throw new LyceumException(getErrorMessage("lyceum.ly_item_lanc.cadastro.tamanho.campo.motivo_decisao.nao.permitido"));
	}

	if (entidade.getLote_contabil() != null && entidade.getLote_contabil().toString().length() > 10)
	{
	    throw new LyceumException(getErrorMessage("lyceum.ly_item_lanc.cadastro.tamanho.campo.lote_contabil.nao.permitido"));
	}

	if (entidade.getOrigem() != null && entidade.getOrigem().length() > 40)
	{
	    throw new LyceumException(getErrorMessage("lyceum.ly_item_lanc.cadastro.tamanho.campo.origem.nao.permitido"));
	}

	// ITEM_ESTORNADO is the last check. A row that reaches the end of the method has passed every
	// size limit that is tested.
	if (entidade.getItem_estornado() != null && entidade.getItem_estornado().toString().length() > 3)
	{
	    throw new LyceumException(getErrorMessage("lyceum.ly_item_lanc.cadastro.tamanho.campo.item_estornado.nao.permitido"));
	}

    }

    /**
     * Chooses which entity to validate from the operation: the new one on insert, the old one on
     * removal, and both on alteration. On ALTERACAO both entities must be non-null, because their
     * getters are called. Any other OperacaoDAO value validates nothing.
     */
    @Override
    protected void validarCampos(Ly_item_lanc entidadeVelha, Ly_item_lanc entidadeNova, OperacaoDAO operacao)
    {
	if (operacao == OperacaoDAO.INSERCAO)
	{
	    validarNull(entidadeNova, false);
	    validarTamanhoCampos(entidadeNova);
	}
	else if (operacao == OperacaoDAO.REMOCAO)
	{
	    // On removal the stored row itself is validated. A stored row with a missing required
	    // field or an oversized value therefore cannot be removed through this service.
	    validarNull(entidadeVelha, true);
	    validarTamanhoCampos(entidadeVelha);
	}
	else if (operacao == OperacaoDAO.ALTERACAO)
	{
	    // On alteration the new entity is validated before the old one. Since the first failing
	    // check throws, a problem in the old row is only reported once the new row passes.
	    validarNull(entidadeNova, true);
	    validarTamanhoCampos(entidadeNova);
	    validarNull(entidadeVelha, true);
	    validarTamanhoCampos(entidadeVelha);
	}
    }

    /**
     * Checks the primary key through getRepositorio().existePK, passing the entity class. What
     * getPK returns is decided by Ly_item_lanc. Each branch throws at most one LyceumException and
     * otherwise returns without effect.
     */
    @Override
    protected void validarPrimaryKey(Ly_item_lanc entidadeVelha, Ly_item_lanc entidadeNova, OperacaoDAO operacao)
    {
	if (operacao == OperacaoDAO.REMOCAO)
	{
	    // Removal requires a key that is present and stored. A null key fails with the same
	    // nao.cadastrado message as a key that is not stored.
	    if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_item_lanc.class))
	    {
		throw new LyceumException(getErrorMessage("lyceum.ly_item_lanc.cadastro.itemlanc.nao.cadastrado"));
	    }
	}
	else if (operacao == OperacaoDAO.ALTERACAO)
	{
	    // Alteration checks the new entity's key, and only when that key is non-null, so an
	    // alteration with a null key passes this check.
	    if ((entidadeNova.getPK() != null) && !getRepositorio().existePK(entidadeNova.getPK(), Ly_item_lanc.class))
	    {
		throw new LyceumException(getErrorMessage("lyceum.ly_item_lanc.cadastro.itemlanc.nao.cadastrado"));
	    }
	}
	else if (operacao == OperacaoDAO.INSERCAO)
	{
	    // Insertion fails only when a non-null key is already stored; a null key passes this
	    // check.
	    if (entidadeNova.getPK() != null && (getRepositorio().existePK(entidadeNova.getPK(), Ly_item_lanc.class)))
	    {
		throw new LyceumException(getErrorMessage("lyceum.ly_item_lanc.cadastro.itemlanc.ja.cadastrado"));
	    }
	}
    }

    /**
     * Ensures that the CURSO/CURRICULO/TURNO combination exists in LY_CURRICULO on insert and
     * alteration. Nothing is checked when any of the three is null, or on ALTERACAO when all three
     * equal the old values. An unchanged reference is therefore not queried again, even if the
     * parent row no longer exists. Removal is never checked here.
     */
    protected void validarForeignKeyFkLyItemLancLyCurr(Ly_item_lanc entidadeVelha, Ly_item_lanc entidadeNova, OperacaoDAO operacao)
    {
	if ((operacao == OperacaoDAO.INSERCAO) || (operacao == OperacaoDAO.ALTERACAO))
	{
	    // A composite reference with any part null is not checked at all. For example, CURSO and
	    // TURNO set with CURRICULO null passes without a query.
	    if ((entidadeNova.getCurso() == null) || (entidadeNova.getCurriculo() == null) || (entidadeNova.getTurno() == null))
		return;

	    // This comparison dereferences entidadeVelha, so on ALTERACAO the old entity must be
	    // non-null. equals is called on the new values, which the test above guarantees are set.
	    // If an old value is null, equals returns false and the query runs.
	    if (operacao == OperacaoDAO.ALTERACAO)
		if (entidadeNova.getCurso().equals(entidadeVelha.getCurso()) && entidadeNova.getCurriculo().equals(entidadeVelha.getCurriculo()) && entidadeNova.getTurno().equals(
		    entidadeVelha.getTurno()))
		    return;

	    // Values are bound as named parameters through the map rather than concatenated into the
	    // SQL. The map keys must match the :curso, :curriculo and :turno placeholders.
	    String query = " SELECT DISTINCT 1 FROM LY_CURRICULO WHERE " + " LY_CURRICULO.CURSO = :curso " + " AND " + " LY_CURRICULO.CURRICULO = :curriculo " + " AND "
		+ " LY_CURRICULO.TURNO = :turno ";

	    // A new HashMap is created per call, keyed by placeholder name. existeRegistroSql receives
	    // query.toString(), which for a String is the string itself.
	    Map<String, Object> params = new HashMap<String, Object>();

	    params.put("curso", entidadeNova.getCurso());
	    params.put("curriculo", entidadeNova.getCurriculo());
	    params.put("turno", entidadeNova.getTurno());

	    // With the enum's default toString, INSERCAO builds
	    // lyceum.ly_item_lanc.cadastro.insercao.nao.permitida.nao.existe.curriculo.associado.a.itemlanc,
	    // which is one of the keys getErrorMessage knows.
	    if (!getRepositorio().existeRegistroSql(query.toString(), params))
		throw new LyceumException(getErrorMessage("lyceum.ly_item_lanc.cadastro." + operacao.toString().toLowerCase()
		    + ".nao.permitida.nao.existe.curriculo.associado.a.itemlanc"));

	}
    }

    /**
     * Single-column form of the same pattern. EVENTO must exist in LY_EVENTO_FINANCEIRO when it is
     * set and, on ALTERACAO, when it differs from the old value.
     */
    protected void validarForeignKeyFkLyItemLancLyEventoFinanceiro(Ly_item_lanc entidadeVelha, Ly_item_lanc entidadeNova, OperacaoDAO operacao)
    {
	if ((operacao == OperacaoDAO.INSERCAO) || (operacao == OperacaoDAO.ALTERACAO))
	{
	    if ((entidadeNova.getEvento() == null))
		return;

	    if (operacao == OperacaoDAO.ALTERACAO)
		if (entidadeNova.getEvento().equals(entidadeVelha.getEvento()))
		    return;

	    // SELECT DISTINCT 1 only tests for existence; a single matching row is enough, and the
	    // number of matches does not matter.
	    String query = " SELECT DISTINCT 1 FROM LY_EVENTO_FINANCEIRO WHERE " + " LY_EVENTO_FINANCEIRO.EVENTO = :evento ";

	    Map<String, Object> params = new HashMap<String, Object>();

	    params.put("evento", entidadeNova.getEvento());

	    if (!getRepositorio().existeRegistroSql(query.toString(), params))
		throw new LyceumException(getErrorMessage("lyceum.ly_item_lanc.cadastro." + operacao.toString().toLowerCase()
		    + ".nao.permitida.nao.existe.eventofinanceiro.associado.a.itemlanc"));

	}
    }

    /**
     * Looks up UNID_FISICA in LY_UNIDADE_FISICA when it is set and, on ALTERACAO, when it has
     * changed.
     */
    protected void validarForeignKeyFkLyItemLancLyFac(Ly_item_lanc entidadeVelha, Ly_item_lanc entidadeNova, OperacaoDAO operacao)
    {
	if ((operacao == OperacaoDAO.INSERCAO) || (operacao == OperacaoDAO.ALTERACAO))
	{
	    if ((entidadeNova.getUnid_fisica() == null))
		return;

	    if (operacao == OperacaoDAO.ALTERACAO)
		if (entidadeNova.getUnid_fisica().equals(entidadeVelha.getUnid_fisica()))
		    return;

	    // The parent column is UNIDADE_FIS, while the placeholder keeps the child-side name
	    // :unid_fisica, which must match the map key below.
	    String query = " SELECT DISTINCT 1 FROM LY_UNIDADE_FISICA WHERE " + " LY_UNIDADE_FISICA.UNIDADE_FIS = :unid_fisica ";

	    Map<String, Object> params = new HashMap<String, Object>();

	    params.put("unid_fisica", entidadeNova.getUnid_fisica());

	    if (!getRepositorio().existeRegistroSql(query.toString(), params))
		throw new LyceumException(getErrorMessage("lyceum.ly_item_lanc.cadastro." + operacao.toString().toLowerCase()
		    + ".nao.permitida.nao.existe.unidadefisica.associado.a.itemlanc"));

	}
    }

    /**
     * ACORDO must exist in LY_ACORDO whenever it is set and new or changed.
     */
    protected void validarForeignKeyFkLyItemAcordoItLyAcord(Ly_item_lanc entidadeVelha, Ly_item_lanc entidadeNova, OperacaoDAO operacao)
    {
	if ((operacao == OperacaoDAO.INSERCAO) || (operacao == OperacaoDAO.ALTERACAO))
	{
	    if ((entidadeNova.getAcordo() == null))
		return;

	    if (operacao == OperacaoDAO.ALTERACAO)
		if (entidadeNova.getAcordo().equals(entidadeVelha.getAcordo()))
		    return;

	    String query = " SELECT DISTINCT 1 FROM LY_ACORDO WHERE " + " LY_ACORDO.ACORDO = :acordo ";

	    Map<String, Object> params = new HashMap<String, Object>();

	    params.put("acordo", entidadeNova.getAcordo());

	    if (!getRepositorio().existeRegistroSql(query.toString(), params))
		throw new LyceumException(getErrorMessage("lyceum.ly_item_lanc.cadastro." + operacao.toString().toLowerCase()
		    + ".nao.permitida.nao.existe.acordo.associado.a.itemlanc"));

	}
    }

    /**
     * BOLETO must exist in LY_BOLETO whenever it is set and new or changed.
     */
    protected void validarForeignKeyFkLyItemBoletoLaLyBolet(Ly_item_lanc entidadeVelha, Ly_item_lanc entidadeNova, OperacaoDAO operacao)
    {
	if ((operacao == OperacaoDAO.INSERCAO) || (operacao == OperacaoDAO.ALTERACAO))
	{
	    if ((entidadeNova.getBoleto() == null))
		return;

	    if (operacao == OperacaoDAO.ALTERACAO)
		if (entidadeNova.getBoleto().equals(entidadeVelha.getBoleto()))
		    return;

	    String query = " SELECT DISTINCT 1 FROM LY_BOLETO WHERE " + " LY_BOLETO.BOLETO = :boleto ";

	    Map<String, Object> params = new HashMap<String, Object>();

	    params.put("boleto", entidadeNova.getBoleto());

	    if (!getRepositorio().existeRegistroSql(query.toString(), params))
		throw new LyceumException(getErrorMessage("lyceum.ly_item_lanc.cadastro." + operacao.toString().toLowerCase()
		    + ".nao.permitida.nao.existe.boleto.associado.a.itemlanc"));

	}
    }

    /**
     * Requires a LY_BOLSA row for the ALUNO/NUM_BOLSA pair. If only one of the two is set, no
     * check runs, so an entity can carry a NUM_BOLSA without an ALUNO, or the reverse, and still
     * pass.
     */
    protected void validarForeignKeyFkLyItemBolsaLanLyBolsa(Ly_item_lanc entidadeVelha, Ly_item_lanc entidadeNova, OperacaoDAO operacao)
    {
	if ((operacao == OperacaoDAO.INSERCAO) || (operacao == OperacaoDAO.ALTERACAO))
	{
	    if ((entidadeNova.getAluno() == null) || (entidadeNova.getNum_bolsa() == null))
		return;

	    if (operacao == OperacaoDAO.ALTERACAO)
		if (entidadeNova.getAluno().equals(entidadeVelha.getAluno()) && entidadeNova.getNum_bolsa().equals(entidadeVelha.getNum_bolsa()))
		    return;

	    // The composite conditions are joined with AND, so both values must match within the same
	    // LY_BOLSA row.
	    String query = " SELECT DISTINCT 1 FROM LY_BOLSA WHERE " + " LY_BOLSA.ALUNO = :aluno " + " AND " + " LY_BOLSA.NUM_BOLSA = :num_bolsa ";

	    Map<String, Object> params = new HashMap<String, Object>();

	    params.put("aluno", entidadeNova.getAluno());
	    params.put("num_bolsa", entidadeNova.getNum_bolsa());

	    if (!getRepositorio().existeRegistroSql(query.toString(), params))
		throw new LyceumException(getErrorMessage("lyceum.ly_item_lanc.cadastro." + operacao.toString().toLowerCase()
		    + ".nao.permitida.nao.existe.bolsa.associado.a.itemlanc"));

	}
    }

    /**
     * Looks up CODIGO_LANC in LY_COD_LANC. Although validarNull requires this field, this check
     * has its own null guard and does not depend on which validation runs first.
     */
    protected void validarForeignKeyFkLyItemCodLancLyCodL(Ly_item_lanc entidadeVelha, Ly_item_lanc entidadeNova, OperacaoDAO operacao)
    {
	if ((operacao == OperacaoDAO.INSERCAO) || (operacao == OperacaoDAO.ALTERACAO))
	{
	    if ((entidadeNova.getCodigo_lanc() == null))
		return;

	    if (operacao == OperacaoDAO.ALTERACAO)
		if (entidadeNova.getCodigo_lanc().equals(entidadeVelha.getCodigo_lanc()))
		    return;

	    String query = " SELECT DISTINCT 1 FROM LY_COD_LANC WHERE " + " LY_COD_LANC.CODIGO_LANC = :codigo_lanc ";

	    Map<String, Object> params = new HashMap<String, Object>();

	    params.put("codigo_lanc", entidadeNova.getCodigo_lanc());

	    if (!getRepositorio().existeRegistroSql(query.toString(), params))
		throw new LyceumException(getErrorMessage("lyceum.ly_item_lanc.cadastro." + operacao.toString().toLowerCase()
		    + ".nao.permitida.nao.existe.codlanc.associado.a.itemlanc"));

	}
    }

    /**
     * Checks that the RESP, MOTIVO_DESCONTO and LANC_DEB triple names a row of LY_DESCONTO_DEBITO.
     * LANC_DEB also has its own check against LY_LANC_DEBITO, so a set LANC_DEB can lead to two
     * queries on one save. Whichever of the two comes first in validarForeignKey throws first.
     */
    protected void validarForeignKeyFkLyItemDescItemLyDesco(Ly_item_lanc entidadeVelha, Ly_item_lanc entidadeNova, OperacaoDAO operacao)
    {
	if ((operacao == OperacaoDAO.INSERCAO) || (operacao == OperacaoDAO.ALTERACAO))
	{
	    if ((entidadeNova.getResp() == null) || (entidadeNova.getMotivo_desconto() == null) || (entidadeNova.getLanc_deb() == null))
		return;

	    if (operacao == OperacaoDAO.ALTERACAO)
		if (entidadeNova.getResp().equals(entidadeVelha.getResp()) && entidadeNova.getMotivo_desconto().equals(entidadeVelha.getMotivo_desconto()) && entidadeNova.getLanc_deb().equals(
		    entidadeVelha.getLanc_deb()))
		    return;

	    // All three conditions must hold in a single LY_DESCONTO_DEBITO row; matching them across
	    // different rows does not satisfy the query.
	    String query = " SELECT DISTINCT 1 FROM LY_DESCONTO_DEBITO WHERE " + " LY_DESCONTO_DEBITO.RESP = :resp " + " AND " + " LY_DESCONTO_DEBITO.MOTIVO_DESCONTO = :motivo_desconto " + " AND "
		+ " LY_DESCONTO_DEBITO.LANC_DEB = :lanc_deb ";

	    Map<String, Object> params = new HashMap<String, Object>();

	    params.put("resp", entidadeNova.getResp());
	    params.put("motivo_desconto", entidadeNova.getMotivo_desconto());
	    params.put("lanc_deb", entidadeNova.getLanc_deb());

	    if (!getRepositorio().existeRegistroSql(query.toString(), params))
		throw new LyceumException(getErrorMessage("lyceum.ly_item_lanc.cadastro." + operacao.toString().toLowerCase()
		    + ".nao.permitida.nao.existe.descontodebito.associado.a.itemlanc"));

	}
    }

    /**
     * DEVOLUCAO must exist in LY_DEVOLUCAO whenever it is set and new or changed.
     */
    protected void validarForeignKeyFkLyItemDevolucaoLyDevol(Ly_item_lanc entidadeVelha, Ly_item_lanc entidadeNova, OperacaoDAO operacao)
    {
	if ((operacao == OperacaoDAO.INSERCAO) || (operacao == OperacaoDAO.ALTERACAO))
	{
	    if ((entidadeNova.getDevolucao() == null))
		return;

	    if (operacao == OperacaoDAO.ALTERACAO)
		if (entidadeNova.getDevolucao().equals(entidadeVelha.getDevolucao()))
		    return;

	    String query = " SELECT DISTINCT 1 FROM LY_DEVOLUCAO WHERE " + " LY_DEVOLUCAO.DEVOLUCAO = :devolucao ";

	    Map<String, Object> params = new HashMap<String, Object>();

	    params.put("devolucao", entidadeNova.getDevolucao());

	    if (!getRepositorio().existeRegistroSql(query.toString(), params))
		throw new LyceumException(getErrorMessage("lyceum.ly_item_lanc.cadastro." + operacao.toString().toLowerCase()
		    + ".nao.permitida.nao.existe.devolucao.associado.a.itemlanc"));

	}
    }

    /**
     * COBRANCA is required by validarNull and must also exist in LY_COBRANCA. On ALTERACAO an
     * unchanged COBRANCA is not queried again.
     */
    protected void validarForeignKeyFkLyItemItemCobLyCobra(Ly_item_lanc entidadeVelha, Ly_item_lanc entidadeNova, OperacaoDAO operacao)
    {
	if ((operacao == OperacaoDAO.INSERCAO) || (operacao == OperacaoDAO.ALTERACAO))
	{
	    if ((entidadeNova.getCobranca() == null))
		return;

	    if (operacao == OperacaoDAO.ALTERACAO)
		if (entidadeNova.getCobranca().equals(entidadeVelha.getCobranca()))
		    return;

	    String query = " SELECT DISTINCT 1 FROM LY_COBRANCA WHERE " + " LY_COBRANCA.COBRANCA = :cobranca ";

	    Map<String, Object> params = new HashMap<String, Object>();

	    params.put("cobranca", entidadeNova.getCobranca());

	    if (!getRepositorio().existeRegistroSql(query.toString(), params))
		throw new LyceumException(getErrorMessage("lyceum.ly_item_lanc.cadastro." + operacao.toString().toLowerCase()
		    + ".nao.permitida.nao.existe.cobranca.associado.a.itemlanc"));

	}
    }

    /**
     * LANC_DEB on its own must exist in LY_LANC_DEBITO; this runs independently of the
     * three-column LY_DESCONTO_DEBITO check.
     */
    protected void validarForeignKeyFkLyItemLancdebILyLanc(Ly_item_lanc entidadeVelha, Ly_item_lanc entidadeNova, OperacaoDAO operacao)
    {
	if ((operacao == OperacaoDAO.INSERCAO) || (operacao == OperacaoDAO.ALTERACAO))
	{
	    if ((entidadeNova.getLanc_deb() == null))
		return;

	    if (operacao == OperacaoDAO.ALTERACAO)
		if (entidadeNova.getLanc_deb().equals(entidadeVelha.getLanc_deb()))
		    return;

	    String query = " SELECT DISTINCT 1 FROM LY_LANC_DEBITO WHERE " + " LY_LANC_DEBITO.LANC_DEB = :lanc_deb ";

	    Map<String, Object> params = new HashMap<String, Object>();

	    params.put("lanc_deb", entidadeNova.getLanc_deb());

	    if (!getRepositorio().existeRegistroSql(query.toString(), params))
		throw new LyceumException(getErrorMessage("lyceum.ly_item_lanc.cadastro." + operacao.toString().toLowerCase()
		    + ".nao.permitida.nao.existe.lancdebito.associado.a.itemlanc"));

	}
    }

    /**
     * Self-reference check. The COBRANCA_ORIG/ITEMCOBRANCA_ORIG pair must match the
     * COBRANCA/ITEMCOBRANCA of an existing LY_ITEM_LANC row, and the query runs only when both are
     * set.
     */
    protected void validarForeignKeyFkLyItemLancOrigLyItem(Ly_item_lanc entidadeVelha, Ly_item_lanc entidadeNova, OperacaoDAO operacao)
    {
	if ((operacao == OperacaoDAO.INSERCAO) || (operacao == OperacaoDAO.ALTERACAO))
	{
	    if ((entidadeNova.getItemcobranca_orig() == null) || (entidadeNova.getCobranca_orig() == null))
		return;

	    if (operacao == OperacaoDAO.ALTERACAO)
		if (entidadeNova.getItemcobranca_orig().equals(entidadeVelha.getItemcobranca_orig()) && entidadeNova.getCobranca_orig().equals(entidadeVelha.getCobranca_orig()))
		    return;

	    // The placeholders carry the _orig suffix, while the columns compared are the parent's
	    // ITEMCOBRANCA and COBRANCA. For example, COBRANCA_ORIG 120 with ITEMCOBRANCA_ORIG 2
	    // passes only if a row with COBRANCA 120 and ITEMCOBRANCA 2 exists.
	    String query = " SELECT DISTINCT 1 FROM LY_ITEM_LANC WHERE " + " LY_ITEM_LANC.ITEMCOBRANCA = :itemcobranca_orig " + " AND " + " LY_ITEM_LANC.COBRANCA = :cobranca_orig ";

	    Map<String, Object> params = new HashMap<String, Object>();

	    params.put("itemcobranca_orig", entidadeNova.getItemcobranca_orig());
	    params.put("cobranca_orig", entidadeNova.getCobranca_orig());

	    if (!getRepositorio().existeRegistroSql(query.toString(), params))
		throw new LyceumException(getErrorMessage("lyceum.ly_item_lanc.cadastro." + operacao.toString().toLowerCase()
		    + ".nao.permitida.nao.existe.itemlanc.associado.a.itemlanc"));

	}
    }

    /**
     * Runs every foreign-key check in a fixed order and stops at the first one that throws, so
     * only one missing parent is reported per call. Each check ignores REMOCAO, so removal runs no
     * foreign-key queries. A new check takes effect only once it is added to this list.
     */
    @Override
    protected void validarForeignKey(Ly_item_lanc entidadeVelha, Ly_item_lanc entidadeNova, OperacaoDAO operacao)
    {

	validarForeignKeyFkLyItemLancLyCurr(entidadeVelha, entidadeNova, operacao);

	validarForeignKeyFkLyItemLancLyEventoFinanceiro(entidadeVelha, entidadeNova, operacao);

	validarForeignKeyFkLyItemLancLyFac(entidadeVelha, entidadeNova, operacao);

	validarForeignKeyFkLyItemAcordoItLyAcord(entidadeVelha, entidadeNova, operacao);

	validarForeignKeyFkLyItemBoletoLaLyBolet(entidadeVelha, entidadeNova, operacao);

	validarForeignKeyFkLyItemBolsaLanLyBolsa(entidadeVelha, entidadeNova, operacao);

	validarForeignKeyFkLyItemCodLancLyCodL(entidadeVelha, entidadeNova, operacao);

	validarForeignKeyFkLyItemDescItemLyDesco(entidadeVelha, entidadeNova, operacao);

	validarForeignKeyFkLyItemDevolucaoLyDevol(entidadeVelha, entidadeNova, operacao);

	validarForeignKeyFkLyItemItemCobLyCobra(entidadeVelha, entidadeNova, operacao);

	validarForeignKeyFkLyItemLancdebILyLanc(entidadeVelha, entidadeNova, operacao);

	validarForeignKeyFkLyItemLancOrigLyItem(entidadeVelha, entidadeNova, operacao);

    }

    /**
     * Blocks removal of a row that other rows name as their origin, the reverse direction of
     * validarForeignKeyFkLyItemLancOrigLyItem. It acts only on REMOCAO and reads the key from
     * entidadeVelha, which must then be non-null; entidadeNova is not used.
     */
    protected void validarReferenceFkLyItemLancOrigLyItem(Ly_item_lanc entidadeVelha, Ly_item_lanc entidadeNova, OperacaoDAO operacao)
    {
	if (operacao == OperacaoDAO.REMOCAO)
	{
	    // This query has no null guard. In SQL, an equality with a null COBRANCA or ITEMCOBRANCA
	    // matches no rows, so such a removal would pass this check.
	    String query = " SELECT DISTINCT 1 FROM LY_ITEM_LANC WHERE " + " LY_ITEM_LANC.COBRANCA_ORIG = :cobranca " + " AND " + " LY_ITEM_LANC.ITEMCOBRANCA_ORIG = :itemcobranca ";

	    Map<String, Object> parans = new HashMap<String, Object>();

	    // The removed row's own COBRANCA and ITEMCOBRANCA are compared with the _ORIG columns of
	    // other rows. For example, removing COBRANCA 120, ITEMCOBRANCA 2 fails while any row has
	    // COBRANCA_ORIG 120 and ITEMCOBRANCA_ORIG 2.
	    parans.put("cobranca", entidadeVelha.getCobranca());
	    parans.put("itemcobranca", entidadeVelha.getItemcobranca());

	    // The logic is the reverse of the foreign-key checks: here, finding a row is what throws.
	    if (getRepositorio().existeRegistroSql(query.toString(), parans))
		throw new LyceumException(getErrorMessage("lyceum.ly_item_lanc.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.existe.itemlanc.associado.a.itemlanc"));
	}
    }

    /**
     * Blocks removal while LY_APROP_QUITACAO holds a row with the same ITEMCOBRANCA and COBRANCA
     * as the row being removed. Like the check above, it acts only on REMOCAO and reads from
     * entidadeVelha.
     */
    protected void validarReferenceLyApropQuitacaoLyItemLancFk(Ly_item_lanc entidadeVelha, Ly_item_lanc entidadeNova, OperacaoDAO operacao)
    {
	if (operacao == OperacaoDAO.REMOCAO)
	{
	    String query = " SELECT DISTINCT 1 FROM LY_APROP_QUITACAO WHERE " + " LY_APROP_QUITACAO.ITEMCOBRANCA = :itemcobranca " + " AND " + " LY_APROP_QUITACAO.COBRANCA = :cobranca ";

	    Map<String, Object> parans = new HashMap<String, Object>();

	    parans.put("itemcobranca", entidadeVelha.getItemcobranca());
	    parans.put("cobranca", entidadeVelha.getCobranca());

	    if (getRepositorio().existeRegistroSql(query.toString(), parans))
		throw new LyceumException(getErrorMessage("lyceum.ly_item_lanc.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.existe.itemlanc.associado.a.apropquitacao"));
	}
    }

    /**
     * Runs the two removal-time reference checks, the self-reference first. Both ignore insert and
     * alteration, so this method queries nothing for those operations.
     */
    @Override
    protected void validarReferencias(Ly_item_lanc entidadeVelha, Ly_item_lanc entidadeNova, OperacaoDAO operacao)
    {
	validarReferenceFkLyItemLancOrigLyItem(entidadeVelha, entidadeNova, operacao);

	validarReferenceLyApropQuitacaoLyItemLancFk(entidadeVelha, entidadeNova, operacao);

    }

    /**
     * Calls a_APrI_LY_ITEM_LANC with the entity's 40 columns as in-out parameters. It then copies
     * what the procedure leaves in those positions back into the entity, so afterwards the entity
     * holds the procedure's values rather than the caller's. Returns the text from position 1, or
     * null when the procedure does not exist.
     */
    @Override
    protected String executePrI(Ly_item_lanc entidade)
    {

	// existeEP is asked for the procedure by name. When the procedure is absent, the method
	// returns null without touching the entity or the connection.
	if (!existeEP("a_APrI_LY_ITEM_LANC"))
	    return null;

	// The connection comes from the repository and is not closed here. Only the CallableStatement
	// is closed, by try-with-resources, on both normal return and exception.
	Connection conn = getRepositorio().getConnection();
	// erro is replaced by the position 1 value before the only return that uses it, so callers
	// receive that value, or null from the early return above.
	String erro = "";

	// The JDBC escape syntax calls the procedure with 41 placeholders: position 1 for the result
	// text and positions 2 to 41 for the columns in getDefinicaoColunas order.
	try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_ITEM_LANC(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}"))
	{

	    // Position 1 is sent as null and read back after execution, carrying the procedure's
	    // result text.
	    stmt.setString(1, null);

	    // Whole-number columns are sent as a BigDecimal built from longValue. A null field is sent
	    // as SQL NULL rather than as 0.
	    stmt.setBigDecimal(2, entidade.getCobranca() != null ? new BigDecimal(entidade.getCobranca().longValue()) : null);

	    // ITEMCOBRANCA is narrowed with shortValue. Values that pass validarTamanhoCampos fit, but
	    // a number outside the short range would wrap during the narrowing before reaching the
	    // database.
	    stmt.setBigDecimal(3, entidade.getItemcobranca() != null ? new BigDecimal(entidade.getItemcobranca().shortValue()) : null);

	    stmt.setBigDecimal(4, entidade.getLanc_deb() != null ? new BigDecimal(entidade.getLanc_deb().longValue()) : null);

	    // Text columns are passed as they are; setString with null sends SQL NULL.
	    stmt.setString(5, entidade.getCodigo_lanc());

	    stmt.setString(6, entidade.getAluno());

	    stmt.setBigDecimal(7, entidade.getNum_bolsa() != null ? new BigDecimal(entidade.getNum_bolsa().longValue()) : null);

	    stmt.setString(8, entidade.getResp());

	    stmt.setString(9, entidade.getMotivo_desconto());

	    stmt.setBigDecimal(10, entidade.getDevolucao() != null ? new BigDecimal(entidade.getDevolucao().longValue()) : null);

	    stmt.setBigDecimal(11, entidade.getBoleto() != null ? new BigDecimal(entidade.getBoleto().longValue()) : null);

	    stmt.setBigDecimal(12, entidade.getParcela() != null ? new BigDecimal(entidade.getParcela().longValue()) : null);

	    // This builds a java.sql.Timestamp from the entity's millisecond value. A null date is sent
	    // as SQL NULL.
	    stmt.setTimestamp(13, entidade.getData() != null ? new java.sql.Timestamp(entidade.getData().getTime()) : null);

	    // VALOR is sent without rescaling, so the procedure receives whatever scale the caller
	    // set. The two-decimal form exists only inside validarTamanhoCampos.
	    stmt.setBigDecimal(14, entidade.getValor());

	    stmt.setString(15, entidade.getDescricao());

	    stmt.setBigDecimal(16, entidade.getAcordo() != null ? new BigDecimal(entidade.getAcordo().longValue()) : null);

	    stmt.setBigDecimal(17, entidade.getCobranca_orig() != null ? new BigDecimal(entidade.getCobranca_orig().longValue()) : null);

	    stmt.setBigDecimal(18, entidade.getItemcobranca_orig() != null ? new BigDecimal(entidade.getItemcobranca_orig().shortValue()) : null);

	    stmt.setString(19, entidade.getCentro_de_custo());

	    stmt.setString(20, entidade.getNatureza());

	    stmt.setBigDecimal(21, entidade.getAno_ref_bolsa() != null ? new BigDecimal(entidade.getAno_ref_bolsa().shortValue()) : null);

	    // MES_REF_BOLSA is narrowed with byteValue. Any value passing the 2-character check, at
	    // most 99, fits a byte, whose range ends at 127.
	    stmt.setBigDecimal(22, entidade.getMes_ref_bolsa() != null ? new BigDecimal(entidade.getMes_ref_bolsa().byteValue()) : null);

	    stmt.setBigDecimal(23, entidade.getNum_financiamento() != null ? new BigDecimal(entidade.getNum_financiamento().longValue()) : null);

	    stmt.setString(24, entidade.getEncerr_processado());

	    stmt.setString(25, entidade.getEvento());

	    stmt.setString(26, entidade.getEvento_compl());

	    stmt.setTimestamp(27, entidade.getData_contabil() != null ? new java.sql.Timestamp(entidade.getData_contabil().getTime()) : null);

	    stmt.setTimestamp(28, entidade.getDt_envio_contab() != null ? new java.sql.Timestamp(entidade.getDt_envio_contab().getTime()) : null);

	    stmt.setString(29, entidade.getCurso());

	    stmt.setString(30, entidade.getTurno());

	    stmt.setString(31, entidade.getCurriculo());

	    stmt.setString(32, entidade.getUnid_fisica());

	    stmt.setTimestamp(33, entidade.getData_disputa() != null ? new java.sql.Timestamp(entidade.getData_disputa().getTime()) : null);

	    stmt.setTimestamp(34, entidade.getData_decisao_disputa() != null ? new java.sql.Timestamp(entidade.getData_decisao_disputa().getTime()) : null);

	    stmt.setString(35, entidade.getDisputa_aceita());

	    stmt.setString(36, entidade.getDisputa_ajustada());

	    stmt.setString(37, entidade.getMotivo_decisao());

	    stmt.setBigDecimal(38, entidade.getLote_contabil() != null ? new BigDecimal(entidade.getLote_contabil().longValue()) : null);

	    stmt.setTimestamp(39, entidade.getData_perda() != null ? new java.sql.Timestamp(entidade.getData_perda().getTime()) : null);

	    stmt.setString(40, entidade.getOrigem());

	    stmt.setBigDecimal(41, entidade.getItem_estornado() != null ? new BigDecimal(entidade.getItem_estornado().shortValue()) : null);

	    // Registering every column position as an out parameter makes positions 1 to 41 in-out.
	    // VALOR at 14 is registered as DECIMAL, the flag columns as CHAR, dates as TIMESTAMP, and
	    // the other positions as NUMERIC or VARCHAR.
	    stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
	    stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
	    stmt.registerOutParameter(3, java.sql.Types.NUMERIC);
	    stmt.registerOutParameter(4, java.sql.Types.NUMERIC);
	    stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
	    stmt.registerOutParameter(6, java.sql.Types.VARCHAR);
	    stmt.registerOutParameter(7, java.sql.Types.NUMERIC);
	    stmt.registerOutParameter(8, java.sql.Types.VARCHAR);
	    stmt.registerOutParameter(9, java.sql.Types.VARCHAR);
	    stmt.registerOutParameter(10, java.sql.Types.NUMERIC);
	    stmt.registerOutParameter(11, java.sql.Types.NUMERIC);
	    stmt.registerOutParameter(12, java.sql.Types.NUMERIC);
	    stmt.registerOutParameter(13, java.sql.Types.TIMESTAMP);
	    stmt.registerOutParameter(14, java.sql.Types.DECIMAL);
	    stmt.registerOutParameter(15, java.sql.Types.VARCHAR);
	    stmt.registerOutParameter(16, java.sql.Types.NUMERIC);
	    stmt.registerOutParameter(17, java.sql.Types.NUMERIC);
	    stmt.registerOutParameter(18, java.sql.Types.NUMERIC);
	    stmt.registerOutParameter(19, java.sql.Types.VARCHAR);
	    stmt.registerOutParameter(20, java.sql.Types.VARCHAR);
	    stmt.registerOutParameter(21, java.sql.Types.NUMERIC);
	    stmt.registerOutParameter(22, java.sql.Types.NUMERIC);
	    stmt.registerOutParameter(23, java.sql.Types.NUMERIC);
	    stmt.registerOutParameter(24, java.sql.Types.CHAR);
	    stmt.registerOutParameter(25, java.sql.Types.VARCHAR);
	    stmt.registerOutParameter(26, java.sql.Types.VARCHAR);
	    stmt.registerOutParameter(27, java.sql.Types.TIMESTAMP);
	    stmt.registerOutParameter(28, java.sql.Types.TIMESTAMP);
	    stmt.registerOutParameter(29, java.sql.Types.VARCHAR);
	    stmt.registerOutParameter(30, java.sql.Types.VARCHAR);
	    stmt.registerOutParameter(31, java.sql.Types.VARCHAR);
	    stmt.registerOutParameter(32, java.sql.Types.VARCHAR);
	    stmt.registerOutParameter(33, java.sql.Types.TIMESTAMP);
	    stmt.registerOutParameter(34, java.sql.Types.TIMESTAMP);
	    stmt.registerOutParameter(35, java.sql.Types.CHAR);
	    stmt.registerOutParameter(36, java.sql.Types.CHAR);
	    stmt.registerOutParameter(37, java.sql.Types.VARCHAR);
	    stmt.registerOutParameter(38, java.sql.Types.NUMERIC);
	    stmt.registerOutParameter(39, java.sql.Types.TIMESTAMP);
	    stmt.registerOutParameter(40, java.sql.Types.VARCHAR);
	    stmt.registerOutParameter(41, java.sql.Types.NUMERIC);

	    // A failure inside the procedure surfaces as an SQLException and skips the copying below,
	    // leaving the entity as it was.
	    stmt.execute();

	    // The position 1 text is read before the columns, and what a non-null value means is left
	    // to the caller.
	    erro = stmt.getString(1);

	    // Reading through getString first separates SQL NULL from zero. getLong returns 0 for
	    // NULL, so without this test a null COBRANCA would come back as 0. When the text is
	    // present, getLong reads the same position as a number.
	    entidade.setCobranca(stmt.getString(2) != null ? stmt.getLong(2) : null);
	    entidade.setItemcobranca(stmt.getString(3) != null ? stmt.getShort(3) : null);
	    entidade.setLanc_deb(stmt.getString(4) != null ? stmt.getLong(4) : null);
	    entidade.setCodigo_lanc(stmt.getString(5));
	    entidade.setAluno(stmt.getString(6));
	    entidade.setNum_bolsa(stmt.getString(7) != null ? stmt.getLong(7) : null);
	    entidade.setResp(stmt.getString(8));
	    entidade.setMotivo_desconto(stmt.getString(9));
	    entidade.setDevolucao(stmt.getString(10) != null ? stmt.getLong(10) : null);
	    entidade.setBoleto(stmt.getString(11) != null ? stmt.getLong(11) : null);
	    entidade.setParcela(stmt.getString(12) != null ? stmt.getLong(12) : null);
	    // The date positions are registered as TIMESTAMP and read with getTimestamp, so the entity
	    // receives java.sql.Timestamp values.
	    entidade.setData(stmt.getTimestamp(13));
	    // getBigDecimal and the text getters already return null for SQL NULL, so these positions
	    // need no guard.
	    entidade.setValor(stmt.getBigDecimal(14));
	    entidade.setDescricao(stmt.getString(15));
	    entidade.setAcordo(stmt.getString(16) != null ? stmt.getLong(16) : null);
	    entidade.setCobranca_orig(stmt.getString(17) != null ? stmt.getLong(17) : null);
	    entidade.setItemcobranca_orig(stmt.getString(18) != null ? stmt.getShort(18) : null);
	    entidade.setCentro_de_custo(stmt.getString(19));
	    entidade.setNatureza(stmt.getString(20));
	    entidade.setAno_ref_bolsa(stmt.getString(21) != null ? stmt.getShort(21) : null);
	    // MES_REF_BOLSA comes back through getByte, and ANO_REF_BOLSA and the item numbers through
	    // getShort, matching the narrowing used when the values were sent.
	    entidade.setMes_ref_bolsa(stmt.getString(22) != null ? stmt.getByte(22) : null);
	    entidade.setNum_financiamento(stmt.getString(23) != null ? stmt.getLong(23) : null);
	    entidade.setEncerr_processado(stmt.getString(24));
	    entidade.setEvento(stmt.getString(25));
	    entidade.setEvento_compl(stmt.getString(26));
	    entidade.setData_contabil(stmt.getTimestamp(27));
	    entidade.setDt_envio_contab(stmt.getTimestamp(28));
	    entidade.setCurso(stmt.getString(29));
	    entidade.setTurno(stmt.getString(30));
	    entidade.setCurriculo(stmt.getString(31));
	    entidade.setUnid_fisica(stmt.getString(32));
	    entidade.setData_disputa(stmt.getTimestamp(33));
	    entidade.setData_decisao_disputa(stmt.getTimestamp(34));
	    entidade.setDisputa_aceita(stmt.getString(35));
	    entidade.setDisputa_ajustada(stmt.getString(36));
	    entidade.setMotivo_decisao(stmt.getString(37));
	    entidade.setLote_contabil(stmt.getString(38) != null ? stmt.getLong(38) : null);
	    entidade.setData_perda(stmt.getTimestamp(39));
	    entidade.setOrigem(stmt.getString(40));
	    entidade.setItem_estornado(stmt.getString(41) != null ? stmt.getShort(41) : null);

	    // The entity now holds every column as the procedure returned it. That includes null
	    // wherever the procedure returned NULL, overwriting what the caller set.
	    return erro;
	}
	catch (SQLException e)
	{
	    // Whatever the error code, the driver's message is rethrown inside a
	    // TechneApplicationException; the error code and the SQLException object are not passed
	    // along.
	    if (e.getErrorCode() > 50000)
	    {
		throw new TechneApplicationException(e.getMessage());
	    }
	    else
	    {
		throw new TechneApplicationException(e.getMessage());
	    }
	}
    }

    /**
     * Calls a_APoI_LY_ITEM_LANC with the same 41 positions and conversions as executePrI. Only
     * position 1 is registered for output, so column values the procedure changes are not read,
     * and the entity is left as it was. Returns the position 1 text, or null when the procedure
     * does not exist.
     */
    @Override
    protected String executePoI(Ly_item_lanc entidade)
    {

	if (!existeEP("a_APoI_LY_ITEM_LANC"))
	    return null;

	Connection conn = getRepositorio().getConnection();
	String erro = "";

	try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_ITEM_LANC(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}"))
	{

	    // Position 1 starts as null, as in executePrI, and is the only value read back.
	    stmt.setString(1, null);

	    stmt.setBigDecimal(2, entidade.getCobranca() != null ? new BigDecimal(entidade.getCobranca().longValue()) : null);

	    stmt.setBigDecimal(3, entidade.getItemcobranca() != null ? new BigDecimal(entidade.getItemcobranca().shortValue()) : null);

	    stmt.setBigDecimal(4, entidade.getLanc_deb() != null ? new BigDecimal(entidade.getLanc_deb().longValue()) : null);

	    stmt.setString(5, entidade.getCodigo_lanc());

	    stmt.setString(6, entidade.getAluno());

	    stmt.setBigDecimal(7, entidade.getNum_bolsa() != null ? new BigDecimal(entidade.getNum_bolsa().longValue()) : null);

	    stmt.setString(8, entidade.getResp());

	    stmt.setString(9, entidade.getMotivo_desconto());

	    stmt.setBigDecimal(10, entidade.getDevolucao() != null ? new BigDecimal(entidade.getDevolucao().longValue()) : null);

	    stmt.setBigDecimal(11, entidade.getBoleto() != null ? new BigDecimal(entidade.getBoleto().longValue()) : null);

	    stmt.setBigDecimal(12, entidade.getParcela() != null ? new BigDecimal(entidade.getParcela().longValue()) : null);

	    stmt.setTimestamp(13, entidade.getData() != null ? new java.sql.Timestamp(entidade.getData().getTime()) : null);

	    stmt.setBigDecimal(14, entidade.getValor());

	    stmt.setString(15, entidade.getDescricao());

	    stmt.setBigDecimal(16, entidade.getAcordo() != null ? new BigDecimal(entidade.getAcordo().longValue()) : null);

	    stmt.setBigDecimal(17, entidade.getCobranca_orig() != null ? new BigDecimal(entidade.getCobranca_orig().longValue()) : null);

	    stmt.setBigDecimal(18, entidade.getItemcobranca_orig() != null ? new BigDecimal(entidade.getItemcobranca_orig().shortValue()) : null);

	    stmt.setString(19, entidade.getCentro_de_custo());

	    stmt.setString(20, entidade.getNatureza());

	    stmt.setBigDecimal(21, entidade.getAno_ref_bolsa() != null ? new BigDecimal(entidade.getAno_ref_bolsa().shortValue()) : null);

	    stmt.setBigDecimal(22, entidade.getMes_ref_bolsa() != null ? new BigDecimal(entidade.getMes_ref_bolsa().byteValue()) : null);

	    stmt.setBigDecimal(23, entidade.getNum_financiamento() != null ? new BigDecimal(entidade.getNum_financiamento().longValue()) : null);

	    stmt.setString(24, entidade.getEncerr_processado());

	    stmt.setString(25, entidade.getEvento());

	    stmt.setString(26, entidade.getEvento_compl());

	    stmt.setTimestamp(27, entidade.getData_contabil() != null ? new java.sql.Timestamp(entidade.getData_contabil().getTime()) : null);

	    stmt.setTimestamp(28, entidade.getDt_envio_contab() != null ? new java.sql.Timestamp(entidade.getDt_envio_contab().getTime()) : null);

	    stmt.setString(29, entidade.getCurso());

	    stmt.setString(30, entidade.getTurno());

	    stmt.setString(31, entidade.getCurriculo());

	    stmt.setString(32, entidade.getUnid_fisica());

	    stmt.setTimestamp(33, entidade.getData_disputa() != null ? new java.sql.Timestamp(entidade.getData_disputa().getTime()) : null);

	    stmt.setTimestamp(34, entidade.getData_decisao_disputa() != null ? new java.sql.Timestamp(entidade.getData_decisao_disputa().getTime()) : null);

	    stmt.setString(35, entidade.getDisputa_aceita());

	    stmt.setString(36, entidade.getDisputa_ajustada());

	    stmt.setString(37, entidade.getMotivo_decisao());

	    stmt.setBigDecimal(38, entidade.getLote_contabil() != null ? new BigDecimal(entidade.getLote_contabil().longValue()) : null);

	    stmt.setTimestamp(39, entidade.getData_perda() != null ? new java.sql.Timestamp(entidade.getData_perda().getTime()) : null);

	    stmt.setString(40, entidade.getOrigem());

	    stmt.setBigDecimal(41, entidade.getItem_estornado() != null ? new BigDecimal(entidade.getItem_estornado().shortValue()) : null);

	    // Only the result text is registered; the column positions 2 to 41 are plain inputs in
	    // this call.
	    stmt.registerOutParameter(1, java.sql.Types.VARCHAR);

	    stmt.execute();

	    // The returned text comes straight from the procedure, and the entity is not changed on
	    // any path through this method.
	    erro = stmt.getString(1);

	    return erro;
	}
	catch (SQLException e)
	{
	    if (e.getErrorCode() > 50000)
	    {
		throw new TechneApplicationException(e.getMessage());
	    }
	    else
	    {
		throw new TechneApplicationException(e.getMessage());
	    }
	}
    }

    /**
     * Calls a_APrU_LY_ITEM_LANC with 81 positions: the result text at 1, the old row's 40 columns
     * at 2 to 41, and the new row's 40 columns at 42 to 81, each block in getDefinicaoColunas
     * order. Only the new block is registered for output and copied into entidadeNova, so the old
     * values are input only. The parameters arrive as (nova, velha), but the old block is bound
     * first.
     */
    @Override
    protected String executePrU(Ly_item_lanc entidadeNova, Ly_item_lanc entidadeVelha)
    {

	if (!existeEP("a_APrU_LY_ITEM_LANC"))
	    return null;

	Connection conn = getRepositorio().getConnection();
	String erro = "";

	// The placeholder count is 1 + 40 + 40 = 81; adding a column means adding two placeholders
	// here, one in each block.
	try (CallableStatement stmt = conn
		.prepareCall("{call a_APrU_LY_ITEM_LANC(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}"))
	{

	    stmt.setString(1, null);

	    // Old values fill positions 2 to 41 with the same conversions as executePrI. Position n
	    // here pairs with position n + 40 in the new block; for example, old VALOR is at 14 and
	    // new VALOR at 54.
	    stmt.setBigDecimal(2, entidadeVelha.getCobranca() != null ? new BigDecimal(entidadeVelha.getCobranca().longValue()) : null);

	    stmt.setBigDecimal(3, entidadeVelha.getItemcobranca() != null ? new BigDecimal(entidadeVelha.getItemcobranca().shortValue()) : null);

	    stmt.setBigDecimal(4, entidadeVelha.getLanc_deb() != null ? new BigDecimal(entidadeVelha.getLanc_deb().longValue()) : null);

	    stmt.setString(5, entidadeVelha.getCodigo_lanc());

	    stmt.setString(6, entidadeVelha.getAluno());

	    stmt.setBigDecimal(7, entidadeVelha.getNum_bolsa() != null ? new BigDecimal(entidadeVelha.getNum_bolsa().longValue()) : null);

	    stmt.setString(8, entidadeVelha.getResp());

	    stmt.setString(9, entidadeVelha.getMotivo_desconto());

	    stmt.setBigDecimal(10, entidadeVelha.getDevolucao() != null ? new BigDecimal(entidadeVelha.getDevolucao().longValue()) : null);

	    stmt.setBigDecimal(11, entidadeVelha.getBoleto() != null ? new BigDecimal(entidadeVelha.getBoleto().longValue()) : null);

	    stmt.setBigDecimal(12, entidadeVelha.getParcela() != null ? new BigDecimal(entidadeVelha.getParcela().longValue()) : null);

	    stmt.setTimestamp(13, entidadeVelha.getData() != null ? new java.sql.Timestamp(entidadeVelha.getData().getTime()) : null);

	    stmt.setBigDecimal(14, entidadeVelha.getValor());

	    stmt.setString(15, entidadeVelha.getDescricao());

	    stmt.setBigDecimal(16, entidadeVelha.getAcordo() != null ? new BigDecimal(entidadeVelha.getAcordo().longValue()) : null);

	    stmt.setBigDecimal(17, entidadeVelha.getCobranca_orig() != null ? new BigDecimal(entidadeVelha.getCobranca_orig().longValue()) : null);

	    stmt.setBigDecimal(18, entidadeVelha.getItemcobranca_orig() != null ? new BigDecimal(entidadeVelha.getItemcobranca_orig().shortValue()) : null);

	    stmt.setString(19, entidadeVelha.getCentro_de_custo());

	    stmt.setString(20, entidadeVelha.getNatureza());

	    stmt.setBigDecimal(21, entidadeVelha.getAno_ref_bolsa() != null ? new BigDecimal(entidadeVelha.getAno_ref_bolsa().shortValue()) : null);

	    stmt.setBigDecimal(22, entidadeVelha.getMes_ref_bolsa() != null ? new BigDecimal(entidadeVelha.getMes_ref_bolsa().byteValue()) : null);

	    stmt.setBigDecimal(23, entidadeVelha.getNum_financiamento() != null ? new BigDecimal(entidadeVelha.getNum_financiamento().longValue()) : null);

	    stmt.setString(24, entidadeVelha.getEncerr_processado());

	    stmt.setString(25, entidadeVelha.getEvento());

	    stmt.setString(26, entidadeVelha.getEvento_compl());

	    stmt.setTimestamp(27, entidadeVelha.getData_contabil() != null ? new java.sql.Timestamp(entidadeVelha.getData_contabil().getTime()) : null);

	    stmt.setTimestamp(28, entidadeVelha.getDt_envio_contab() != null ? new java.sql.Timestamp(entidadeVelha.getDt_envio_contab().getTime()) : null);

	    stmt.setString(29, entidadeVelha.getCurso());

	    stmt.setString(30, entidadeVelha.getTurno());

	    stmt.setString(31, entidadeVelha.getCurriculo());

	    stmt.setString(32, entidadeVelha.getUnid_fisica());

	    stmt.setTimestamp(33, entidadeVelha.getData_disputa() != null ? new java.sql.Timestamp(entidadeVelha.getData_disputa().getTime()) : null);

	    stmt.setTimestamp(34, entidadeVelha.getData_decisao_disputa() != null ? new java.sql.Timestamp(entidadeVelha.getData_decisao_disputa().getTime()) : null);

	    stmt.setString(35, entidadeVelha.getDisputa_aceita());

	    stmt.setString(36, entidadeVelha.getDisputa_ajustada());

	    stmt.setString(37, entidadeVelha.getMotivo_decisao());

	    stmt.setBigDecimal(38, entidadeVelha.getLote_contabil() != null ? new BigDecimal(entidadeVelha.getLote_contabil().longValue()) : null);

	    stmt.setTimestamp(39, entidadeVelha.getData_perda() != null ? new java.sql.Timestamp(entidadeVelha.getData_perda().getTime()) : null);

	    stmt.setString(40, entidadeVelha.getOrigem());

	    stmt.setBigDecimal(41, entidadeVelha.getItem_estornado() != null ? new BigDecimal(entidadeVelha.getItem_estornado().shortValue()) : null);

	    // From here the new entity fills positions 42 to 81, starting with COBRANCA at 42.
	    stmt.setBigDecimal(42, entidadeNova.getCobranca() != null ? new BigDecimal(entidadeNova.getCobranca().longValue()) : null);

	    stmt.setBigDecimal(43, entidadeNova.getItemcobranca() != null ? new BigDecimal(entidadeNova.getItemcobranca().shortValue()) : null);

	    stmt.setBigDecimal(44, entidadeNova.getLanc_deb() != null ? new BigDecimal(entidadeNova.getLanc_deb().longValue()) : null);

	    stmt.setString(45, entidadeNova.getCodigo_lanc());

	    stmt.setString(46, entidadeNova.getAluno());

	    stmt.setBigDecimal(47, entidadeNova.getNum_bolsa() != null ? new BigDecimal(entidadeNova.getNum_bolsa().longValue()) : null);

	    stmt.setString(48, entidadeNova.getResp());

	    stmt.setString(49, entidadeNova.getMotivo_desconto());

	    stmt.setBigDecimal(50, entidadeNova.getDevolucao() != null ? new BigDecimal(entidadeNova.getDevolucao().longValue()) : null);

	    stmt.setBigDecimal(51, entidadeNova.getBoleto() != null ? new BigDecimal(entidadeNova.getBoleto().longValue()) : null);

	    stmt.setBigDecimal(52, entidadeNova.getParcela() != null ? new BigDecimal(entidadeNova.getParcela().longValue()) : null);

	    stmt.setTimestamp(53, entidadeNova.getData() != null ? new java.sql.Timestamp(entidadeNova.getData().getTime()) : null);

	    stmt.setBigDecimal(54, entidadeNova.getValor());

	    stmt.setString(55, entidadeNova.getDescricao());

	    stmt.setBigDecimal(56, entidadeNova.getAcordo() != null ? new BigDecimal(entidadeNova.getAcordo().longValue()) : null);

	    stmt.setBigDecimal(57, entidadeNova.getCobranca_orig() != null ? new BigDecimal(entidadeNova.getCobranca_orig().longValue()) : null);

	    stmt.setBigDecimal(58, entidadeNova.getItemcobranca_orig() != null ? new BigDecimal(entidadeNova.getItemcobranca_orig().shortValue()) : null);

	    stmt.setString(59, entidadeNova.getCentro_de_custo());

	    stmt.setString(60, entidadeNova.getNatureza());

	    stmt.setBigDecimal(61, entidadeNova.getAno_ref_bolsa() != null ? new BigDecimal(entidadeNova.getAno_ref_bolsa().shortValue()) : null);

	    stmt.setBigDecimal(62, entidadeNova.getMes_ref_bolsa() != null ? new BigDecimal(entidadeNova.getMes_ref_bolsa().byteValue()) : null);

	    stmt.setBigDecimal(63, entidadeNova.getNum_financiamento() != null ? new BigDecimal(entidadeNova.getNum_financiamento().longValue()) : null);

	    stmt.setString(64, entidadeNova.getEncerr_processado());

	    stmt.setString(65, entidadeNova.getEvento());

	    stmt.setString(66, entidadeNova.getEvento_compl());

	    stmt.setTimestamp(67, entidadeNova.getData_contabil() != null ? new java.sql.Timestamp(entidadeNova.getData_contabil().getTime()) : null);

	    stmt.setTimestamp(68, entidadeNova.getDt_envio_contab() != null ? new java.sql.Timestamp(entidadeNova.getDt_envio_contab().getTime()) : null);

	    stmt.setString(69, entidadeNova.getCurso());

	    stmt.setString(70, entidadeNova.getTurno());

	    stmt.setString(71, entidadeNova.getCurriculo());

	    stmt.setString(72, entidadeNova.getUnid_fisica());

	    stmt.setTimestamp(73, entidadeNova.getData_disputa() != null ? new java.sql.Timestamp(entidadeNova.getData_disputa().getTime()) : null);

	    stmt.setTimestamp(74, entidadeNova.getData_decisao_disputa() != null ? new java.sql.Timestamp(entidadeNova.getData_decisao_disputa().getTime()) : null);

	    stmt.setString(75, entidadeNova.getDisputa_aceita());

	    stmt.setString(76, entidadeNova.getDisputa_ajustada());

	    stmt.setString(77, entidadeNova.getMotivo_decisao());

	    stmt.setBigDecimal(78, entidadeNova.getLote_contabil() != null ? new BigDecimal(entidadeNova.getLote_contabil().longValue()) : null);

	    stmt.setTimestamp(79, entidadeNova.getData_perda() != null ? new java.sql.Timestamp(entidadeNova.getData_perda().getTime()) : null);

	    stmt.setString(80, entidadeNova.getOrigem());

	    stmt.setBigDecimal(81, entidadeNova.getItem_estornado() != null ? new BigDecimal(entidadeNova.getItem_estornado().shortValue()) : null);

	    // Position 1 and the new block 42 to 81 are registered; positions 2 to 41 stay input only
	    // and nothing is read from them.
	    stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
	    stmt.registerOutParameter(42, java.sql.Types.NUMERIC);
	    stmt.registerOutParameter(43, java.sql.Types.NUMERIC);
	    stmt.registerOutParameter(44, java.sql.Types.NUMERIC);
	    stmt.registerOutParameter(45, java.sql.Types.VARCHAR);
	    stmt.registerOutParameter(46, java.sql.Types.VARCHAR);
	    stmt.registerOutParameter(47, java.sql.Types.NUMERIC);
	    stmt.registerOutParameter(48, java.sql.Types.VARCHAR);
	    stmt.registerOutParameter(49, java.sql.Types.VARCHAR);
	    stmt.registerOutParameter(50, java.sql.Types.NUMERIC);
	    stmt.registerOutParameter(51, java.sql.Types.NUMERIC);
	    stmt.registerOutParameter(52, java.sql.Types.NUMERIC);
	    stmt.registerOutParameter(53, java.sql.Types.TIMESTAMP);
	    stmt.registerOutParameter(54, java.sql.Types.DECIMAL);
	    stmt.registerOutParameter(55, java.sql.Types.VARCHAR);
	    stmt.registerOutParameter(56, java.sql.Types.NUMERIC);
	    stmt.registerOutParameter(57, java.sql.Types.NUMERIC);
	    stmt.registerOutParameter(58, java.sql.Types.NUMERIC);
	    stmt.registerOutParameter(59, java.sql.Types.VARCHAR);
	    stmt.registerOutParameter(60, java.sql.Types.VARCHAR);
	    stmt.registerOutParameter(61, java.sql.Types.NUMERIC);
	    stmt.registerOutParameter(62, java.sql.Types.NUMERIC);
	    stmt.registerOutParameter(63, java.sql.Types.NUMERIC);
	    stmt.registerOutParameter(64, java.sql.Types.CHAR);
	    stmt.registerOutParameter(65, java.sql.Types.VARCHAR);
	    stmt.registerOutParameter(66, java.sql.Types.VARCHAR);
	    stmt.registerOutParameter(67, java.sql.Types.TIMESTAMP);
	    stmt.registerOutParameter(68, java.sql.Types.TIMESTAMP);
	    stmt.registerOutParameter(69, java.sql.Types.VARCHAR);
	    stmt.registerOutParameter(70, java.sql.Types.VARCHAR);
	    stmt.registerOutParameter(71, java.sql.Types.VARCHAR);
	    stmt.registerOutParameter(72, java.sql.Types.VARCHAR);
	    stmt.registerOutParameter(73, java.sql.Types.TIMESTAMP);
	    stmt.registerOutParameter(74, java.sql.Types.TIMESTAMP);
	    stmt.registerOutParameter(75, java.sql.Types.CHAR);
	    stmt.registerOutParameter(76, java.sql.Types.CHAR);
	    stmt.registerOutParameter(77, java.sql.Types.VARCHAR);
	    stmt.registerOutParameter(78, java.sql.Types.NUMERIC);
	    stmt.registerOutParameter(79, java.sql.Types.TIMESTAMP);
	    stmt.registerOutParameter(80, java.sql.Types.VARCHAR);
	    stmt.registerOutParameter(81, java.sql.Types.NUMERIC);

	    stmt.execute();

	    // The result text is read before entidadeNova is overwritten, as in the single-row form.
	    erro = stmt.getString(1);

	    // Only entidadeNova is updated, with the same NULL-versus-zero guard as executePrI. For
	    // example, SQL NULL at 42 leaves COBRANCA null instead of 0. entidadeVelha is not
	    // modified.
	    entidadeNova.setCobranca(stmt.getString(42) != null ? stmt.getLong(42) : null);
	    entidadeNova.setItemcobranca(stmt.getString(43) != null ? stmt.getShort(43) : null);
	    entidadeNova.setLanc_deb(stmt.getString(44) != null ? stmt.getLong(44) : null);
	    entidadeNova.setCodigo_lanc(stmt.getString(45));
	    entidadeNova.setAluno(stmt.getString(46));
	    entidadeNova.setNum_bolsa(stmt.getString(47) != null ? stmt.getLong(47) : null);
	    entidadeNova.setResp(stmt.getString(48));
	    entidadeNova.setMotivo_desconto(stmt.getString(49));
	    entidadeNova.setDevolucao(stmt.getString(50) != null ? stmt.getLong(50) : null);
	    entidadeNova.setBoleto(stmt.getString(51) != null ? stmt.getLong(51) : null);
	    entidadeNova.setParcela(stmt.getString(52) != null ? stmt.getLong(52) : null);
	    entidadeNova.setData(stmt.getTimestamp(53));
	    entidadeNova.setValor(stmt.getBigDecimal(54));
	    entidadeNova.setDescricao(stmt.getString(55));
	    entidadeNova.setAcordo(stmt.getString(56) != null ? stmt.getLong(56) : null);
	    entidadeNova.setCobranca_orig(stmt.getString(57) != null ? stmt.getLong(57) : null);
	    entidadeNova.setItemcobranca_orig(stmt.getString(58) != null ? stmt.getShort(58) : null);
	    entidadeNova.setCentro_de_custo(stmt.getString(59));
	    entidadeNova.setNatureza(stmt.getString(60));
	    entidadeNova.setAno_ref_bolsa(stmt.getString(61) != null ? stmt.getShort(61) : null);
	    entidadeNova.setMes_ref_bolsa(stmt.getString(62) != null ? stmt.getByte(62) : null);
	    entidadeNova.setNum_financiamento(stmt.getString(63) != null ? stmt.getLong(63) : null);
	    entidadeNova.setEncerr_processado(stmt.getString(64));
	    entidadeNova.setEvento(stmt.getString(65));
	    entidadeNova.setEvento_compl(stmt.getString(66));
	    entidadeNova.setData_contabil(stmt.getTimestamp(67));
	    entidadeNova.setDt_envio_contab(stmt.getTimestamp(68));
	    entidadeNova.setCurso(stmt.getString(69));
	    entidadeNova.setTurno(stmt.getString(70));
	    entidadeNova.setCurriculo(stmt.getString(71));
	    entidadeNova.setUnid_fisica(stmt.getString(72));
	    entidadeNova.setData_disputa(stmt.getTimestamp(73));
	    entidadeNova.setData_decisao_disputa(stmt.getTimestamp(74));
	    entidadeNova.setDisputa_aceita(stmt.getString(75));
	    entidadeNova.setDisputa_ajustada(stmt.getString(76));
	    entidadeNova.setMotivo_decisao(stmt.getString(77));
	    entidadeNova.setLote_contabil(stmt.getString(78) != null ? stmt.getLong(78) : null);
	    entidadeNova.setData_perda(stmt.getTimestamp(79));
	    entidadeNova.setOrigem(stmt.getString(80));
	    entidadeNova.setItem_estornado(stmt.getString(81) != null ? stmt.getShort(81) : null);

	    // After this return, entidadeNova holds the procedure's values for all 40 columns,
	    // including nulls the procedure produced.
	    return erro;
	}
	catch (SQLException e)
	{
	    if (e.getErrorCode() > 50000)
	    {
		throw new TechneApplicationException(e.getMessage());
	    }
	    else
	    {
		throw new TechneApplicationException(e.getMessage());
	    }
	}
    }

    /**
     * Binds the same 81 positions as executePrU, for a_APoU_LY_ITEM_LANC, but registers only
     * position 1. Neither entity is changed, and the method returns only the result text, or null
     * when the procedure does not exist.
     */
    @Override
    protected String executePoU(Ly_item_lanc entidadeNova, Ly_item_lanc entidadeVelha)
    {

	if (!existeEP("a_APoU_LY_ITEM_LANC"))
	    return null;

	Connection conn = getRepositorio().getConnection();
	String erro = "";

	try (CallableStatement stmt = conn.prepareCall(
		"{call a_APoU_LY_ITEM_LANC(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}"))
	{

	    stmt.setString(1, null);

	    // Old values again occupy positions 2 to 41 and new values 42 to 81, so the procedure sees
	    // both versions of the row side by side.
	    stmt.setBigDecimal(2, entidadeVelha.getCobranca() != null ? new BigDecimal(entidadeVelha.getCobranca().longValue()) : null);

	    stmt.setBigDecimal(3, entidadeVelha.getItemcobranca() != null ? new BigDecimal(entidadeVelha.getItemcobranca().shortValue()) : null);

	    stmt.setBigDecimal(4, entidadeVelha.getLanc_deb() != null ? new BigDecimal(entidadeVelha.getLanc_deb().longValue()) : null);

	    stmt.setString(5, entidadeVelha.getCodigo_lanc());

	    stmt.setString(6, entidadeVelha.getAluno());

	    stmt.setBigDecimal(7, entidadeVelha.getNum_bolsa() != null ? new BigDecimal(entidadeVelha.getNum_bolsa().longValue()) : null);

	    stmt.setString(8, entidadeVelha.getResp());

	    stmt.setString(9, entidadeVelha.getMotivo_desconto());

	    stmt.setBigDecimal(10, entidadeVelha.getDevolucao() != null ? new BigDecimal(entidadeVelha.getDevolucao().longValue()) : null);

	    stmt.setBigDecimal(11, entidadeVelha.getBoleto() != null ? new BigDecimal(entidadeVelha.getBoleto().longValue()) : null);

	    stmt.setBigDecimal(12, entidadeVelha.getParcela() != null ? new BigDecimal(entidadeVelha.getParcela().longValue()) : null);

	    stmt.setTimestamp(13, entidadeVelha.getData() != null ? new java.sql.Timestamp(entidadeVelha.getData().getTime()) : null);

	    stmt.setBigDecimal(14, entidadeVelha.getValor());

	    stmt.setString(15, entidadeVelha.getDescricao());

	    stmt.setBigDecimal(16, entidadeVelha.getAcordo() != null ? new BigDecimal(entidadeVelha.getAcordo().longValue()) : null);

	    stmt.setBigDecimal(17, entidadeVelha.getCobranca_orig() != null ? new BigDecimal(entidadeVelha.getCobranca_orig().longValue()) : null);

	    stmt.setBigDecimal(18, entidadeVelha.getItemcobranca_orig() != null ? new BigDecimal(entidadeVelha.getItemcobranca_orig().shortValue()) : null);

	    stmt.setString(19, entidadeVelha.getCentro_de_custo());

	    stmt.setString(20, entidadeVelha.getNatureza());

	    stmt.setBigDecimal(21, entidadeVelha.getAno_ref_bolsa() != null ? new BigDecimal(entidadeVelha.getAno_ref_bolsa().shortValue()) : null);

	    stmt.setBigDecimal(22, entidadeVelha.getMes_ref_bolsa() != null ? new BigDecimal(entidadeVelha.getMes_ref_bolsa().byteValue()) : null);

	    stmt.setBigDecimal(23, entidadeVelha.getNum_financiamento() != null ? new BigDecimal(entidadeVelha.getNum_financiamento().longValue()) : null);

	    stmt.setString(24, entidadeVelha.getEncerr_processado());

	    stmt.setString(25, entidadeVelha.getEvento());

	    stmt.setString(26, entidadeVelha.getEvento_compl());

	    stmt.setTimestamp(27, entidadeVelha.getData_contabil() != null ? new java.sql.Timestamp(entidadeVelha.getData_contabil().getTime()) : null);

	    stmt.setTimestamp(28, entidadeVelha.getDt_envio_contab() != null ? new java.sql.Timestamp(entidadeVelha.getDt_envio_contab().getTime()) : null);

	    stmt.setString(29, entidadeVelha.getCurso());

	    stmt.setString(30, entidadeVelha.getTurno());

	    stmt.setString(31, entidadeVelha.getCurriculo());

	    stmt.setString(32, entidadeVelha.getUnid_fisica());

	    stmt.setTimestamp(33, entidadeVelha.getData_disputa() != null ? new java.sql.Timestamp(entidadeVelha.getData_disputa().getTime()) : null);

	    stmt.setTimestamp(34, entidadeVelha.getData_decisao_disputa() != null ? new java.sql.Timestamp(entidadeVelha.getData_decisao_disputa().getTime()) : null);

	    stmt.setString(35, entidadeVelha.getDisputa_aceita());

	    stmt.setString(36, entidadeVelha.getDisputa_ajustada());

	    stmt.setString(37, entidadeVelha.getMotivo_decisao());

	    stmt.setBigDecimal(38, entidadeVelha.getLote_contabil() != null ? new BigDecimal(entidadeVelha.getLote_contabil().longValue()) : null);

	    stmt.setTimestamp(39, entidadeVelha.getData_perda() != null ? new java.sql.Timestamp(entidadeVelha.getData_perda().getTime()) : null);

	    stmt.setString(40, entidadeVelha.getOrigem());

	    stmt.setBigDecimal(41, entidadeVelha.getItem_estornado() != null ? new BigDecimal(entidadeVelha.getItem_estornado().shortValue()) : null);

	    stmt.setBigDecimal(42, entidadeNova.getCobranca() != null ? new BigDecimal(entidadeNova.getCobranca().longValue()) : null);

	    stmt.setBigDecimal(43, entidadeNova.getItemcobranca() != null ? new BigDecimal(entidadeNova.getItemcobranca().shortValue()) : null);

	    stmt.setBigDecimal(44, entidadeNova.getLanc_deb() != null ? new BigDecimal(entidadeNova.getLanc_deb().longValue()) : null);

	    stmt.setString(45, entidadeNova.getCodigo_lanc());

	    stmt.setString(46, entidadeNova.getAluno());

	    stmt.setBigDecimal(47, entidadeNova.getNum_bolsa() != null ? new BigDecimal(entidadeNova.getNum_bolsa().longValue()) : null);

	    stmt.setString(48, entidadeNova.getResp());

	    stmt.setString(49, entidadeNova.getMotivo_desconto());

	    stmt.setBigDecimal(50, entidadeNova.getDevolucao() != null ? new BigDecimal(entidadeNova.getDevolucao().longValue()) : null);

	    stmt.setBigDecimal(51, entidadeNova.getBoleto() != null ? new BigDecimal(entidadeNova.getBoleto().longValue()) : null);

	    stmt.setBigDecimal(52, entidadeNova.getParcela() != null ? new BigDecimal(entidadeNova.getParcela().longValue()) : null);

	    stmt.setTimestamp(53, entidadeNova.getData() != null ? new java.sql.Timestamp(entidadeNova.getData().getTime()) : null);

	    stmt.setBigDecimal(54, entidadeNova.getValor());

	    stmt.setString(55, entidadeNova.getDescricao());

	    stmt.setBigDecimal(56, entidadeNova.getAcordo() != null ? new BigDecimal(entidadeNova.getAcordo().longValue()) : null);

	    stmt.setBigDecimal(57, entidadeNova.getCobranca_orig() != null ? new BigDecimal(entidadeNova.getCobranca_orig().longValue()) : null);

	    stmt.setBigDecimal(58, entidadeNova.getItemcobranca_orig() != null ? new BigDecimal(entidadeNova.getItemcobranca_orig().shortValue()) : null);

	    stmt.setString(59, entidadeNova.getCentro_de_custo());

	    stmt.setString(60, entidadeNova.getNatureza());

	    stmt.setBigDecimal(61, entidadeNova.getAno_ref_bolsa() != null ? new BigDecimal(entidadeNova.getAno_ref_bolsa().shortValue()) : null);

	    stmt.setBigDecimal(62, entidadeNova.getMes_ref_bolsa() != null ? new BigDecimal(entidadeNova.getMes_ref_bolsa().byteValue()) : null);

	    stmt.setBigDecimal(63, entidadeNova.getNum_financiamento() != null ? new BigDecimal(entidadeNova.getNum_financiamento().longValue()) : null);

	    stmt.setString(64, entidadeNova.getEncerr_processado());

	    stmt.setString(65, entidadeNova.getEvento());

	    stmt.setString(66, entidadeNova.getEvento_compl());

	    stmt.setTimestamp(67, entidadeNova.getData_contabil() != null ? new java.sql.Timestamp(entidadeNova.getData_contabil().getTime()) : null);

	    stmt.setTimestamp(68, entidadeNova.getDt_envio_contab() != null ? new java.sql.Timestamp(entidadeNova.getDt_envio_contab().getTime()) : null);

	    stmt.setString(69, entidadeNova.getCurso());

	    stmt.setString(70, entidadeNova.getTurno());

	    stmt.setString(71, entidadeNova.getCurriculo());

	    stmt.setString(72, entidadeNova.getUnid_fisica());

	    stmt.setTimestamp(73, entidadeNova.getData_disputa() != null ? new java.sql.Timestamp(entidadeNova.getData_disputa().getTime()) : null);

	    stmt.setTimestamp(74, entidadeNova.getData_decisao_disputa() != null ? new java.sql.Timestamp(entidadeNova.getData_decisao_disputa().getTime()) : null);

	    stmt.setString(75, entidadeNova.getDisputa_aceita());

	    stmt.setString(76, entidadeNova.getDisputa_ajustada());

	    stmt.setString(77, entidadeNova.getMotivo_decisao());

	    stmt.setBigDecimal(78, entidadeNova.getLote_contabil() != null ? new BigDecimal(entidadeNova.getLote_contabil().longValue()) : null);

	    stmt.setTimestamp(79, entidadeNova.getData_perda() != null ? new java.sql.Timestamp(entidadeNova.getData_perda().getTime()) : null);

	    stmt.setString(80, entidadeNova.getOrigem());

	    stmt.setBigDecimal(81, entidadeNova.getItem_estornado() != null ? new BigDecimal(entidadeNova.getItem_estornado().shortValue()) : null);

	    // Only the result text is read back; the 80 column positions are inputs only.
	    stmt.registerOutParameter(1, java.sql.Types.VARCHAR);

	    stmt.execute();

	    erro = stmt.getString(1);

	    return erro;
	}
	catch (SQLException e)
	{
	    if (e.getErrorCode() > 50000)
	    {
		throw new TechneApplicationException(e.getMessage());
	    }
	    else
	    {
		throw new TechneApplicationException(e.getMessage());
	    }
	}
    }

    /**
     * Calls a_APrD_LY_ITEM_LANC with the row being removed, using the single-row layout of
     * executePrI. It copies every column position back into that entity, so afterwards the entity
     * holds the procedure's values. Returns the position 1 text, or null if the procedure does not
     * exist.
     */
    @Override
    protected String executePrD(Ly_item_lanc entidade)
    {

	if (!existeEP("a_APrD_LY_ITEM_LANC"))
	    return null;

	Connection conn = getRepositorio().getConnection();
	String erro = "";

	// Same 41-position layout as executePrI, filled from the entity passed in.
	try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_ITEM_LANC(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}"))
	{

	    stmt.setString(1, null);

	    stmt.setBigDecimal(2, entidade.getCobranca() != null ? new BigDecimal(entidade.getCobranca().longValue()) : null);

	    stmt.setBigDecimal(3, entidade.getItemcobranca() != null ? new BigDecimal(entidade.getItemcobranca().shortValue()) : null);

	    stmt.setBigDecimal(4, entidade.getLanc_deb() != null ? new BigDecimal(entidade.getLanc_deb().longValue()) : null);

	    stmt.setString(5, entidade.getCodigo_lanc());

	    stmt.setString(6, entidade.getAluno());

	    stmt.setBigDecimal(7, entidade.getNum_bolsa() != null ? new BigDecimal(entidade.getNum_bolsa().longValue()) : null);

	    stmt.setString(8, entidade.getResp());

	    stmt.setString(9, entidade.getMotivo_desconto());

	    stmt.setBigDecimal(10, entidade.getDevolucao() != null ? new BigDecimal(entidade.getDevolucao().longValue()) : null);

	    stmt.setBigDecimal(11, entidade.getBoleto() != null ? new BigDecimal(entidade.getBoleto().longValue()) : null);

	    stmt.setBigDecimal(12, entidade.getParcela() != null ? new BigDecimal(entidade.getParcela().longValue()) : null);

	    stmt.setTimestamp(13, entidade.getData() != null ? new java.sql.Timestamp(entidade.getData().getTime()) : null);

	    stmt.setBigDecimal(14, entidade.getValor());

	    stmt.setString(15, entidade.getDescricao());

	    stmt.setBigDecimal(16, entidade.getAcordo() != null ? new BigDecimal(entidade.getAcordo().longValue()) : null);

	    stmt.setBigDecimal(17, entidade.getCobranca_orig() != null ? new BigDecimal(entidade.getCobranca_orig().longValue()) : null);

	    stmt.setBigDecimal(18, entidade.getItemcobranca_orig() != null ? new BigDecimal(entidade.getItemcobranca_orig().shortValue()) : null);

	    stmt.setString(19, entidade.getCentro_de_custo());

	    stmt.setString(20, entidade.getNatureza());

	    stmt.setBigDecimal(21, entidade.getAno_ref_bolsa() != null ? new BigDecimal(entidade.getAno_ref_bolsa().shortValue()) : null);

	    stmt.setBigDecimal(22, entidade.getMes_ref_bolsa() != null ? new BigDecimal(entidade.getMes_ref_bolsa().byteValue()) : null);

	    stmt.setBigDecimal(23, entidade.getNum_financiamento() != null ? new BigDecimal(entidade.getNum_financiamento().longValue()) : null);

	    stmt.setString(24, entidade.getEncerr_processado());

	    stmt.setString(25, entidade.getEvento());

	    stmt.setString(26, entidade.getEvento_compl());

	    stmt.setTimestamp(27, entidade.getData_contabil() != null ? new java.sql.Timestamp(entidade.getData_contabil().getTime()) : null);

	    stmt.setTimestamp(28, entidade.getDt_envio_contab() != null ? new java.sql.Timestamp(entidade.getDt_envio_contab().getTime()) : null);

	    stmt.setString(29, entidade.getCurso());

	    stmt.setString(30, entidade.getTurno());

	    stmt.setString(31, entidade.getCurriculo());

	    stmt.setString(32, entidade.getUnid_fisica());

	    stmt.setTimestamp(33, entidade.getData_disputa() != null ? new java.sql.Timestamp(entidade.getData_disputa().getTime()) : null);

	    stmt.setTimestamp(34, entidade.getData_decisao_disputa() != null ? new java.sql.Timestamp(entidade.getData_decisao_disputa().getTime()) : null);

	    stmt.setString(35, entidade.getDisputa_aceita());

	    stmt.setString(36, entidade.getDisputa_ajustada());

	    stmt.setString(37, entidade.getMotivo_decisao());

	    stmt.setBigDecimal(38, entidade.getLote_contabil() != null ? new BigDecimal(entidade.getLote_contabil().longValue()) : null);

	    stmt.setTimestamp(39, entidade.getData_perda() != null ? new java.sql.Timestamp(entidade.getData_perda().getTime()) : null);

	    stmt.setString(40, entidade.getOrigem());

	    stmt.setBigDecimal(41, entidade.getItem_estornado() != null ? new BigDecimal(entidade.getItem_estornado().shortValue()) : null);

	    // As in executePrI, every position from 1 to 41 is registered, making the whole column
	    // block in-out.
	    stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
	    stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
	    stmt.registerOutParameter(3, java.sql.Types.NUMERIC);
	    stmt.registerOutParameter(4, java.sql.Types.NUMERIC);
	    stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
	    stmt.registerOutParameter(6, java.sql.Types.VARCHAR);
	    stmt.registerOutParameter(7, java.sql.Types.NUMERIC);
	    stmt.registerOutParameter(8, java.sql.Types.VARCHAR);
	    stmt.registerOutParameter(9, java.sql.Types.VARCHAR);
	    stmt.registerOutParameter(10, java.sql.Types.NUMERIC);
	    stmt.registerOutParameter(11, java.sql.Types.NUMERIC);
	    stmt.registerOutParameter(12, java.sql.Types.NUMERIC);
	    stmt.registerOutParameter(13, java.sql.Types.TIMESTAMP);
	    stmt.registerOutParameter(14, java.sql.Types.DECIMAL);
	    stmt.registerOutParameter(15, java.sql.Types.VARCHAR);
	    stmt.registerOutParameter(16, java.sql.Types.NUMERIC);
	    stmt.registerOutParameter(17, java.sql.Types.NUMERIC);
	    stmt.registerOutParameter(18, java.sql.Types.NUMERIC);
	    stmt.registerOutParameter(19, java.sql.Types.VARCHAR);
	    stmt.registerOutParameter(20, java.sql.Types.VARCHAR);
	    stmt.registerOutParameter(21, java.sql.Types.NUMERIC);
	    stmt.registerOutParameter(22, java.sql.Types.NUMERIC);
	    stmt.registerOutParameter(23, java.sql.Types.NUMERIC);
	    stmt.registerOutParameter(24, java.sql.Types.CHAR);
	    stmt.registerOutParameter(25, java.sql.Types.VARCHAR);
	    stmt.registerOutParameter(26, java.sql.Types.VARCHAR);
	    stmt.registerOutParameter(27, java.sql.Types.TIMESTAMP);
	    stmt.registerOutParameter(28, java.sql.Types.TIMESTAMP);
	    stmt.registerOutParameter(29, java.sql.Types.VARCHAR);
	    stmt.registerOutParameter(30, java.sql.Types.VARCHAR);
	    stmt.registerOutParameter(31, java.sql.Types.VARCHAR);
	    stmt.registerOutParameter(32, java.sql.Types.VARCHAR);
	    stmt.registerOutParameter(33, java.sql.Types.TIMESTAMP);
	    stmt.registerOutParameter(34, java.sql.Types.TIMESTAMP);
	    stmt.registerOutParameter(35, java.sql.Types.CHAR);
	    stmt.registerOutParameter(36, java.sql.Types.CHAR);
	    stmt.registerOutParameter(37, java.sql.Types.VARCHAR);
	    stmt.registerOutParameter(38, java.sql.Types.NUMERIC);
	    stmt.registerOutParameter(39, java.sql.Types.TIMESTAMP);
	    stmt.registerOutParameter(40, java.sql.Types.VARCHAR);
	    stmt.registerOutParameter(41, java.sql.Types.NUMERIC);

	    stmt.execute();

	    erro = stmt.getString(1);

	    // The write-back uses the same guards as executePrI: getString tests for NULL before
	    // getLong, getShort or getByte, and dates come back as Timestamps.
	    entidade.setCobranca(stmt.getString(2) != null ? stmt.getLong(2) : null);
	    entidade.setItemcobranca(stmt.getString(3) != null ? stmt.getShort(3) : null);
	    entidade.setLanc_deb(stmt.getString(4) != null ? stmt.getLong(4) : null);
	    entidade.setCodigo_lanc(stmt.getString(5));
	    entidade.setAluno(stmt.getString(6));
	    entidade.setNum_bolsa(stmt.getString(7) != null ? stmt.getLong(7) : null);
	    entidade.setResp(stmt.getString(8));
	    entidade.setMotivo_desconto(stmt.getString(9));
	    entidade.setDevolucao(stmt.getString(10) != null ? stmt.getLong(10) : null);
	    entidade.setBoleto(stmt.getString(11) != null ? stmt.getLong(11) : null);
	    entidade.setParcela(stmt.getString(12) != null ? stmt.getLong(12) : null);
	    entidade.setData(stmt.getTimestamp(13));
	    entidade.setValor(stmt.getBigDecimal(14));
	    entidade.setDescricao(stmt.getString(15));
	    entidade.setAcordo(stmt.getString(16) != null ? stmt.getLong(16) : null);
	    entidade.setCobranca_orig(stmt.getString(17) != null ? stmt.getLong(17) : null);
	    entidade.setItemcobranca_orig(stmt.getString(18) != null ? stmt.getShort(18) : null);
	    entidade.setCentro_de_custo(stmt.getString(19));
	    entidade.setNatureza(stmt.getString(20));
	    entidade.setAno_ref_bolsa(stmt.getString(21) != null ? stmt.getShort(21) : null);
	    entidade.setMes_ref_bolsa(stmt.getString(22) != null ? stmt.getByte(22) : null);
	    entidade.setNum_financiamento(stmt.getString(23) != null ? stmt.getLong(23) : null);
	    entidade.setEncerr_processado(stmt.getString(24));
	    entidade.setEvento(stmt.getString(25));
	    entidade.setEvento_compl(stmt.getString(26));
	    entidade.setData_contabil(stmt.getTimestamp(27));
	    entidade.setDt_envio_contab(stmt.getTimestamp(28));
	    entidade.setCurso(stmt.getString(29));
	    entidade.setTurno(stmt.getString(30));
	    entidade.setCurriculo(stmt.getString(31));
	    entidade.setUnid_fisica(stmt.getString(32));
	    entidade.setData_disputa(stmt.getTimestamp(33));
	    entidade.setData_decisao_disputa(stmt.getTimestamp(34));
	    entidade.setDisputa_aceita(stmt.getString(35));
	    entidade.setDisputa_ajustada(stmt.getString(36));
	    entidade.setMotivo_decisao(stmt.getString(37));
	    entidade.setLote_contabil(stmt.getString(38) != null ? stmt.getLong(38) : null);
	    entidade.setData_perda(stmt.getTimestamp(39));
	    entidade.setOrigem(stmt.getString(40));
	    entidade.setItem_estornado(stmt.getString(41) != null ? stmt.getShort(41) : null);

	    return erro;
	}
	catch (SQLException e)
	{
	    if (e.getErrorCode() > 50000)
	    {
		throw new TechneApplicationException(e.getMessage());
	    }
	    else
	    {
		throw new TechneApplicationException(e.getMessage());
	    }
	}
    }

    /**
     * Single-row call to a_APoD_LY_ITEM_LANC with only the result text registered, so the entity
     * is not changed. Returns that text, or null when the procedure does not exist.
     */
    @Override
    protected String executePoD(Ly_item_lanc entidade)
    {

	if (!existeEP("a_APoD_LY_ITEM_LANC"))
	    return null;

	Connection conn = getRepositorio().getConnection();
	String erro = "";

	try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_ITEM_LANC(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}"))
	{

	    stmt.setString(1, null);

	    stmt.setBigDecimal(2, entidade.getCobranca() != null ? new BigDecimal(entidade.getCobranca().longValue()) : null);

	    stmt.setBigDecimal(3, entidade.getItemcobranca() != null ? new BigDecimal(entidade.getItemcobranca().shortValue()) : null);

	    stmt.setBigDecimal(4, entidade.getLanc_deb() != null ? new BigDecimal(entidade.getLanc_deb().longValue()) : null);

	    stmt.setString(5, entidade.getCodigo_lanc());

	    stmt.setString(6, entidade.getAluno());

	    stmt.setBigDecimal(7, entidade.getNum_bolsa() != null ? new BigDecimal(entidade.getNum_bolsa().longValue()) : null);

	    stmt.setString(8, entidade.getResp());

	    stmt.setString(9, entidade.getMotivo_desconto());

	    stmt.setBigDecimal(10, entidade.getDevolucao() != null ? new BigDecimal(entidade.getDevolucao().longValue()) : null);

	    stmt.setBigDecimal(11, entidade.getBoleto() != null ? new BigDecimal(entidade.getBoleto().longValue()) : null);

	    stmt.setBigDecimal(12, entidade.getParcela() != null ? new BigDecimal(entidade.getParcela().longValue()) : null);

	    stmt.setTimestamp(13, entidade.getData() != null ? new java.sql.Timestamp(entidade.getData().getTime()) : null);

	    stmt.setBigDecimal(14, entidade.getValor());

	    stmt.setString(15, entidade.getDescricao());

	    stmt.setBigDecimal(16, entidade.getAcordo() != null ? new BigDecimal(entidade.getAcordo().longValue()) : null);

	    stmt.setBigDecimal(17, entidade.getCobranca_orig() != null ? new BigDecimal(entidade.getCobranca_orig().longValue()) : null);

	    stmt.setBigDecimal(18, entidade.getItemcobranca_orig() != null ? new BigDecimal(entidade.getItemcobranca_orig().shortValue()) : null);

	    stmt.setString(19, entidade.getCentro_de_custo());

	    stmt.setString(20, entidade.getNatureza());

	    stmt.setBigDecimal(21, entidade.getAno_ref_bolsa() != null ? new BigDecimal(entidade.getAno_ref_bolsa().shortValue()) : null);

	    stmt.setBigDecimal(22, entidade.getMes_ref_bolsa() != null ? new BigDecimal(entidade.getMes_ref_bolsa().byteValue()) : null);

	    stmt.setBigDecimal(23, entidade.getNum_financiamento() != null ? new BigDecimal(entidade.getNum_financiamento().longValue()) : null);

	    stmt.setString(24, entidade.getEncerr_processado());

	    stmt.setString(25, entidade.getEvento());

	    stmt.setString(26, entidade.getEvento_compl());

	    stmt.setTimestamp(27, entidade.getData_contabil() != null ? new java.sql.Timestamp(entidade.getData_contabil().getTime()) : null);

	    stmt.setTimestamp(28, entidade.getDt_envio_contab() != null ? new java.sql.Timestamp(entidade.getDt_envio_contab().getTime()) : null);

	    stmt.setString(29, entidade.getCurso());

	    stmt.setString(30, entidade.getTurno());

	    stmt.setString(31, entidade.getCurriculo());

	    stmt.setString(32, entidade.getUnid_fisica());

	    stmt.setTimestamp(33, entidade.getData_disputa() != null ? new java.sql.Timestamp(entidade.getData_disputa().getTime()) : null);

	    stmt.setTimestamp(34, entidade.getData_decisao_disputa() != null ? new java.sql.Timestamp(entidade.getData_decisao_disputa().getTime()) : null);

	    stmt.setString(35, entidade.getDisputa_aceita());

	    stmt.setString(36, entidade.getDisputa_ajustada());

	    stmt.setString(37, entidade.getMotivo_decisao());

	    stmt.setBigDecimal(38, entidade.getLote_contabil() != null ? new BigDecimal(entidade.getLote_contabil().longValue()) : null);

	    stmt.setTimestamp(39, entidade.getData_perda() != null ? new java.sql.Timestamp(entidade.getData_perda().getTime()) : null);

	    stmt.setString(40, entidade.getOrigem());

	    stmt.setBigDecimal(41, entidade.getItem_estornado() != null ? new BigDecimal(entidade.getItem_estornado().shortValue()) : null);

	    stmt.registerOutParameter(1, java.sql.Types.VARCHAR);

	    stmt.execute();

	    // The position 1 text is the method's only output; the column values sent in positions 2
	    // to 41 are not read back.
	    erro = stmt.getString(1);

	    return erro;
	}
	catch (SQLException e)
	{
	    if (e.getErrorCode() > 50000)
	    {
		throw new TechneApplicationException(e.getMessage());
	    }
	    else
	    {
		throw new TechneApplicationException(e.getMessage());
	    }
	}
    }

}
