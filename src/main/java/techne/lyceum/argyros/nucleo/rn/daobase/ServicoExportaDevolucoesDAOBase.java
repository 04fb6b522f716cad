/*
 * Maps the AY_EXPORTA_DEVOLUCOES table for a generic service layer: it lists the 19 columns with
 * type and size, turns validation keys into message text, checks entities before insert, update
 * and delete, and calls optional stored procedures around those operations. validarCampos runs
 * validarNull and then validarTamanhoCampos, and validarPrimaryKey asks the repository whether a
 * key exists; each failure throws a LyceumException worded by getErrorMessage. Each execute method
 * returns null when existeEP reports its procedure absent, otherwise passes an error slot plus
 * column values in getDefinicaoColunas order and returns the procedure's error text. Only the
 * pre-operation calls copy output back into an entity.
 */
package techne.lyceum.argyros.nucleo.rn.daobase;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.CallableStatement;
import java.sql.Connection;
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
import techne.lyceum.argyros.nucleo.tabela.Ay_exporta_devolucoes;

/**
 * Abstract, so it is only used through a subclass; it fixes the entity type of ServicoDAO to
 * Ay_exporta_devolucoes and overrides the validation and procedure hooks for that one table.
 */
public abstract class ServicoExportaDevolucoesDAOBase extends ServicoDAO<Ay_exporta_devolucoes>
{
    
	/**
	 * The same table name is embedded in every stored procedure name used below, so renaming the
	 * table means renaming those calls too.
	 */
	public String getTabela() { return "AY_EXPORTA_DEVOLUCOES"; }
    
    /**
     * Builds the column metadata as one DataMap per column with the keys nomeColuna, tipoColuna
     * and tamanhoColuna, in a fixed order: DOCUMENTO first and ERRO_INTEGRACAO last, 19 entries in
     * all. That order is the same order the execute methods use for procedure slots 2 to 20, so
     * adding or moving a column here must be matched in every call below.
     */
    public List<DataMap> getDefinicaoColunas()
    {
        // A new list is built on each call, so a caller that edits the returned list or its maps
        // does not affect later calls.
        List<DataMap> listaColunas = new ArrayList<>();

        // Each column gets its own map; reusing one map would make every list entry show the last
        // column put into it.
        DataMap documento = new DataMap();
        
        documento.put("nomeColuna","DOCUMENTO");
        documento.put("tipoColuna","varchar");
        // 40 is the same limit validarTamanhoCampos enforces on documento, so a value of 40
        // characters passes and one of 41 is rejected.
        documento.put("tamanhoColuna",40);
        
        listaColunas.add(documento);
        
        DataMap data_registro_devol = new DataMap();
        
        data_registro_devol.put("nomeColuna","DATA_REGISTRO_DEVOL");
        // Every datetime column in this list carries the same size, 23; no length check in
        // validarTamanhoCampos uses it, since dates are not strings.
        data_registro_devol.put("tipoColuna","datetime");
        data_registro_devol.put("tamanhoColuna",23);
        
        listaColunas.add(data_registro_devol);
        
        DataMap data_prev_devol = new DataMap();
        
        data_prev_devol.put("nomeColuna","DATA_PREV_DEVOL");
        data_prev_devol.put("tipoColuna","datetime");
        data_prev_devol.put("tamanhoColuna",23);
        
        listaColunas.add(data_prev_devol);
        
        DataMap valor = new DataMap();
        
        valor.put("nomeColuna","VALOR");
        // VALOR is the only numeric column; its size 16 is the precision ceiling that
        // validarTamanhoCampos tests after rounding to two decimal places.
        valor.put("tipoColuna","numeric");
        valor.put("tamanhoColuna",16);
        
        listaColunas.add(valor);
        
        DataMap tipo_pag = new DataMap();
        
        // TIPO_PAG is required by validarNull and capped at 40 characters by validarTamanhoCampos.
        tipo_pag.put("nomeColuna","TIPO_PAG");
        tipo_pag.put("tipoColuna","varchar");
        tipo_pag.put("tamanhoColuna",40);
        
        listaColunas.add(tipo_pag);
        
        DataMap cpfoucnpj_resp = new DataMap();
        
        cpfoucnpj_resp.put("nomeColuna","CPFOUCNPJ_RESP");
        cpfoucnpj_resp.put("tipoColuna","varchar");
        // 19 characters, the same cap validarTamanhoCampos applies to cpfoucnpj_resp and to
        // cnpj_unidade.
        cpfoucnpj_resp.put("tamanhoColuna",19);
        
        listaColunas.add(cpfoucnpj_resp);
        
        DataMap centro_de_custo = new DataMap();
        
        // CENTRO_DE_CUSTO has a length check but no presence check, so it may be null or empty on
        // insert.
        centro_de_custo.put("nomeColuna","CENTRO_DE_CUSTO");
        centro_de_custo.put("tipoColuna","varchar");
        centro_de_custo.put("tamanhoColuna",20);
        
        listaColunas.add(centro_de_custo);
        
        DataMap unidade = new DataMap();
        
        // UNIDADE is both required and limited to 20 characters, unlike CENTRO_DE_CUSTO which
        // shares the size but is optional.
        unidade.put("nomeColuna","UNIDADE");
        unidade.put("tipoColuna","varchar");
        unidade.put("tamanhoColuna",20);
        
        listaColunas.add(unidade);
        
        DataMap cnpj_unidade = new DataMap();
        
        cnpj_unidade.put("nomeColuna","CNPJ_UNIDADE");
        cnpj_unidade.put("tipoColuna","varchar");
        cnpj_unidade.put("tamanhoColuna",19);
        
        listaColunas.add(cnpj_unidade);
        
        DataMap banco = new DataMap();
        
        banco.put("nomeColuna","BANCO");
        banco.put("tipoColuna","varchar");
        // BANCO is the shortest text column; a value such as "0001" with four characters fails the
        // length check while "001" passes.
        banco.put("tamanhoColuna",3);
        
        listaColunas.add(banco);
        
        DataMap agencia = new DataMap();
        
        agencia.put("nomeColuna","AGENCIA");
        agencia.put("tipoColuna","varchar");
        // AGENCIA and CONTA both allow 15 characters, matching the two checks in
        // validarTamanhoCampos.
        agencia.put("tamanhoColuna",15);
        
        listaColunas.add(agencia);
        
        DataMap tipo_conta = new DataMap();
        
        tipo_conta.put("nomeColuna","TIPO_CONTA");
        tipo_conta.put("tipoColuna","varchar");
        tipo_conta.put("tamanhoColuna",40);
        
        listaColunas.add(tipo_conta);
        
        DataMap conta = new DataMap();
        
        conta.put("nomeColuna","CONTA");
        conta.put("tipoColuna","varchar");
        conta.put("tamanhoColuna",15);
        
        listaColunas.add(conta);
        
        DataMap nome_titular = new DataMap();
        
        nome_titular.put("nomeColuna","NOME_TITULAR");
        nome_titular.put("tipoColuna","varchar");
        // NOME_TITULAR is the widest of the account-holder fields at 50 characters.
        nome_titular.put("tamanhoColuna",50);
        
        listaColunas.add(nome_titular);
        
        DataMap cpf_titular = new DataMap();
        
        cpf_titular.put("nomeColuna","CPF_TITULAR");
        cpf_titular.put("tipoColuna","varchar");
        // CPF_TITULAR allows 14 characters, five fewer than CPFOUCNPJ_RESP.
        cpf_titular.put("tamanhoColuna",14);
        
        listaColunas.add(cpf_titular);
        
        DataMap data_inclusao = new DataMap();
        
        // DATA_INCLUSAO is the one date after the first two that validarNull demands; the two
        // dates that follow it are never checked for presence.
        data_inclusao.put("nomeColuna","DATA_INCLUSAO");
        data_inclusao.put("tipoColuna","datetime");
        data_inclusao.put("tamanhoColuna",23);
        
        listaColunas.add(data_inclusao);
        
        DataMap data_integracao = new DataMap();
        
        data_integracao.put("nomeColuna","DATA_INTEGRACAO");
        data_integracao.put("tipoColuna","datetime");
        data_integracao.put("tamanhoColuna",23);
        
        listaColunas.add(data_integracao);
        
        DataMap data_ultimo_erro = new DataMap();
        
        data_ultimo_erro.put("nomeColuna","DATA_ULTIMO_ERRO");
        data_ultimo_erro.put("tipoColuna","datetime");
        data_ultimo_erro.put("tamanhoColuna",23);
        
        listaColunas.add(data_ultimo_erro);
        
        DataMap erro_integracao = new DataMap();
        
        erro_integracao.put("nomeColuna","ERRO_INTEGRACAO");
        erro_integracao.put("tipoColuna","varchar");
        // ERRO_INTEGRACAO is the largest column at 2000 characters and is optional.
        erro_integracao.put("tamanhoColuna",2000);
        
        listaColunas.add(erro_integracao);
        
        // The list holds 19 entries, one per column, with no entry for the error slot the
        // procedures also take.
        return listaColunas;
    }
    
    /**
     * Resolves a validation key to display text: for each known key it asks MensagemLyceum, and
     * when the lookup hands back the key itself it uses the built-in Portuguese text instead.
     * chave must not be null, because chave.equals is called on it before anything else.
     */
    public String getErrorMessage(String chave)
    {
        if (chave.equals("lyceum.ay_exporta_devolucoes.cadastro.campo.documento.nao.informado"))
        {
            // The key counts as found when the lookup result differs from the key;
            // MensagemLyceum.get is then called a second time for the returned value. If the
            // lookup returns the key unchanged, the text "Campo documento não informado." is used.
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "Campo documento não informado.";
        }
        else if (chave.equals("lyceum.ay_exporta_devolucoes.cadastro.tamanho.campo.documento.nao.permitido"))
        {
            // Size keys follow the same pattern with the word tamanho in the key; this one pairs
            // with the 40-character documento check.
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "Tamanho do campo documento não permitido.";
        }
        else if (chave.equals("lyceum.ay_exporta_devolucoes.cadastro.campo.data_registro_devol.nao.informado"))
        {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "Campo data_registro_devol não informado.";
        }
        else if (chave.equals("lyceum.ay_exporta_devolucoes.cadastro.campo.data_prev_devol.nao.informado"))
        {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "Campo data_prev_devol não informado.";
        }
        else if (chave.equals("lyceum.ay_exporta_devolucoes.cadastro.campo.valor.nao.informado"))
        {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "Campo valor não informado.";
        }
        else if (chave.equals("lyceum.ay_exporta_devolucoes.cadastro.tamanho.campo.valor.nao.permitido"))
        {
            // Raised when valor, after rounding to two decimals, has more than 16 significant
            // digits.
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "Tamanho do campo valor não permitido.";
        }
        else if (chave.equals("lyceum.ay_exporta_devolucoes.cadastro.precisao.campo.valor.nao.permitido"))
        {
            // The valor field is the only one with a precision key in addition to its size key.
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "Precisão do campo valor não permitido.";
        }
        else if (chave.equals("lyceum.ay_exporta_devolucoes.cadastro.campo.tipo_pag.nao.informado"))
        {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "Campo tipo_pag não informado.";
        }
        else if (chave.equals("lyceum.ay_exporta_devolucoes.cadastro.tamanho.campo.tipo_pag.nao.permitido"))
        {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "Tamanho do campo tipo_pag não permitido.";
        }
        else if (chave.equals("lyceum.ay_exporta_devolucoes.cadastro.campo.cpfoucnpj_resp.nao.informado"))
        {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "Campo cpfoucnpj_resp não informado.";
        }
        else if (chave.equals("lyceum.ay_exporta_devolucoes.cadastro.tamanho.campo.cpfoucnpj_resp.nao.permitido"))
        {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "Tamanho do campo cpfoucnpj_resp não permitido.";
        }
        else if (chave.equals("lyceum.ay_exporta_devolucoes.cadastro.tamanho.campo.centro_de_custo.nao.permitido"))
        {
            // centro_de_custo, cnpj_unidade, banco, agencia, tipo_conta, conta, nome_titular,
            // cpf_titular and erro_integracao have only size keys here, which matches validarNull
            // not checking them for presence.
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "Tamanho do campo centro_de_custo não permitido.";
        }
        else if (chave.equals("lyceum.ay_exporta_devolucoes.cadastro.campo.unidade.nao.informado"))
        {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "Campo unidade não informado.";
        }
        else if (chave.equals("lyceum.ay_exporta_devolucoes.cadastro.tamanho.campo.unidade.nao.permitido"))
        {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "Tamanho do campo unidade não permitido.";
        }
        else if (chave.equals("lyceum.ay_exporta_devolucoes.cadastro.tamanho.campo.cnpj_unidade.nao.permitido"))
        {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "Tamanho do campo cnpj_unidade não permitido.";
        }
        else if (chave.equals("lyceum.ay_exporta_devolucoes.cadastro.tamanho.campo.banco.nao.permitido"))
        {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "Tamanho do campo banco não permitido.";
        }
        else if (chave.equals("lyceum.ay_exporta_devolucoes.cadastro.tamanho.campo.agencia.nao.permitido"))
        {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "Tamanho do campo agencia não permitido.";
        }
        else if (chave.equals("lyceum.ay_exporta_devolucoes.cadastro.tamanho.campo.tipo_conta.nao.permitido"))
        {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "Tamanho do campo tipo_conta não permitido.";
        }
        else if (chave.equals("lyceum.ay_exporta_devolucoes.cadastro.tamanho.campo.conta.nao.permitido"))
        {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "Tamanho do campo conta não permitido.";
        }
        else if (chave.equals("lyceum.ay_exporta_devolucoes.cadastro.tamanho.campo.nome_titular.nao.permitido"))
        {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "Tamanho do campo nome_titular não permitido.";
        }
        else if (chave.equals("lyceum.ay_exporta_devolucoes.cadastro.tamanho.campo.cpf_titular.nao.permitido"))
        {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "Tamanho do campo cpf_titular não permitido.";
        }
        else if (chave.equals("lyceum.ay_exporta_devolucoes.cadastro.campo.data_inclusao.nao.informado"))
        {
            // data_inclusao is the last presence key; data_integracao and data_ultimo_erro have no
            // keys at all because nothing validates them.
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "Campo data_inclusao não informado.";
        }
        else if (chave.equals("lyceum.ay_exporta_devolucoes.cadastro.tamanho.campo.erro_integracao.nao.permitido"))
        {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "Tamanho do campo erro_integracao não permitido.";
        }
        else if (chave.equals("lyceum.ay_exporta_devolucoes.cadastro.exportadevolucoes.nao.cadastrado"))
        {
            // Raised by validarPrimaryKey when a removal or update names a key that the repository
            // does not find.
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "ExportaDevolucoes não cadastrado.";
        }
        else if (chave.equals("lyceum.ay_exporta_devolucoes.cadastro.exportadevolucoes.ja.cadastrado"))
        {
            // Raised by validarPrimaryKey when an insert carries a key that already exists in the
            // repository.
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "ExportaDevolucoes já cadastrado.";
        }
        // A key outside the list is returned unchanged, so the caller gets the raw key string as
        // the message.
        return chave;
    }
    
    /**
     * Checks the required fields in a fixed order and throws on the first missing one, so only one
     * error is reported per call even if several fields are blank. Required are documento,
     * data_registro_devol, data_prev_devol, valor, tipo_pag, cpfoucnpj_resp, unidade and
     * data_inclusao; all other columns may be left unset.
     */
    protected void validarNull(Ay_exporta_devolucoes entidade, boolean validaIdentity)
    {        
        // Validacoes.ehNullOuVazio decides what counts as missing; the same helper is applied to
        // strings, dates and the BigDecimal valor.
        if (Validacoes.ehNullOuVazio(entidade.getDocumento()))
        {
            throw new LyceumException(getErrorMessage("lyceum.ay_exporta_devolucoes.cadastro.campo.documento.nao.informado"));
        }
        
        if (Validacoes.ehNullOuVazio(entidade.getData_registro_devol()))
        {
            throw new LyceumException(getErrorMessage("lyceum.ay_exporta_devolucoes.cadastro.campo.data_registro_devol.nao.informado"));
        }
        
        if (Validacoes.ehNullOuVazio(entidade.getData_prev_devol()))
        {
            throw new LyceumException(getErrorMessage("lyceum.ay_exporta_devolucoes.cadastro.campo.data_prev_devol.nao.informado"));
        }
        
        // valor is tested for presence here; its size is tested separately in
        // validarTamanhoCampos, which skips it when this check would fail.
        if (Validacoes.ehNullOuVazio(entidade.getValor()))
        {
            throw new LyceumException(getErrorMessage("lyceum.ay_exporta_devolucoes.cadastro.campo.valor.nao.informado"));
        }
        
        if (Validacoes.ehNullOuVazio(entidade.getTipo_pag()))
        {
            throw new LyceumException(getErrorMessage("lyceum.ay_exporta_devolucoes.cadastro.campo.tipo_pag.nao.informado"));
        }
        
        if (Validacoes.ehNullOuVazio(entidade.getCpfoucnpj_resp()))
        {
            throw new LyceumException(getErrorMessage("lyceum.ay_exporta_devolucoes.cadastro.campo.cpfoucnpj_resp.nao.informado"));
        }
        
        // unidade is checked after cpfoucnpj_resp, so an entity missing both reports only
        // cpfoucnpj_resp.
        if (Validacoes.ehNullOuVazio(entidade.getUnidade()))
        {
            throw new LyceumException(getErrorMessage("lyceum.ay_exporta_devolucoes.cadastro.campo.unidade.nao.informado"));
        }
        
        // data_inclusao comes last; an entity that passes every earlier check but lacks it still
        // fails here.
        if (Validacoes.ehNullOuVazio(entidade.getData_inclusao()))
        {
            throw new LyceumException(getErrorMessage("lyceum.ay_exporta_devolucoes.cadastro.campo.data_inclusao.nao.informado"));
        }
    }
    
    /**
     * Compares each text field's length with the tamanhoColuna value in getDefinicaoColunas and
     * throws on the first field that is too long; null fields are skipped, so this never fails on
     * absence. Lengths are String.length(), counted in UTF-16 units.
     */
    protected void validarTamanhoCampos(Ay_exporta_devolucoes entidade)
    {
        // Example: a 40-character documento passes and a 41-character one throws the documento
        // size message.
        if (entidade.getDocumento() != null && entidade.getDocumento().length() > 40)
        {
            throw new LyceumException(getErrorMessage("lyceum.ay_exporta_devolucoes.cadastro.tamanho.campo.documento.nao.permitido"));
        }
        
        // The rounding below is applied to a local copy; the entity keeps its unrounded valor,
        // which is what the procedures receive.
        BigDecimal number = entidade.getValor();
        if (!Validacoes.ehNullOuVazio(number))
        {
            // setScale(2, HALF_UP) rounds to cents and stripTrailingZeros drops zeros at the end,
            // so precision counts only significant digits. Example: 12345678901234.567 becomes
            // 12345678901234.57 with precision 16 and passes; 1234567890123456.7 becomes
            // 1234567890123456.7 with precision 17 and throws; 1000.00 becomes 1E+3 with precision
            // 1.
            number = number.setScale(2,RoundingMode.HALF_UP).stripTrailingZeros();
            if (number != null && number.precision() > 16)
                throw new LyceumException(getErrorMessage("lyceum.ay_exporta_devolucoes.cadastro.tamanho.campo.valor.nao.permitido"));
        }
        
        // tipo_pag is capped at 40 characters, the same as documento and tipo_conta.
        if (entidade.getTipo_pag() != null && entidade.getTipo_pag().length() > 40)
        {
            throw new LyceumException(getErrorMessage("lyceum.ay_exporta_devolucoes.cadastro.tamanho.campo.tipo_pag.nao.permitido"));
        }
        
        // cpfoucnpj_resp and cnpj_unidade share the 19-character cap.
        if (entidade.getCpfoucnpj_resp() != null && entidade.getCpfoucnpj_resp().length() > 19)
        {
            throw new LyceumException(getErrorMessage("lyceum.ay_exporta_devolucoes.cadastro.tamanho.campo.cpfoucnpj_resp.nao.permitido"));
        }
        
        // centro_de_custo and unidade share the 20-character cap.
        if (entidade.getCentro_de_custo() != null && entidade.getCentro_de_custo().length() > 20)
        {
            throw new LyceumException(getErrorMessage("lyceum.ay_exporta_devolucoes.cadastro.tamanho.campo.centro_de_custo.nao.permitido"));
        }
        
        if (entidade.getUnidade() != null && entidade.getUnidade().length() > 20)
        {
            throw new LyceumException(getErrorMessage("lyceum.ay_exporta_devolucoes.cadastro.tamanho.campo.unidade.nao.permitido"));
        }
        
        if (entidade.getCnpj_unidade() != null && entidade.getCnpj_unidade().length() > 19)
        {
            throw new LyceumException(getErrorMessage("lyceum.ay_exporta_devolucoes.cadastro.tamanho.campo.cnpj_unidade.nao.permitido"));
        }
        
        // banco allows at most 3 characters.
        if (entidade.getBanco() != null && entidade.getBanco().length() > 3)
        {
            throw new LyceumException(getErrorMessage("lyceum.ay_exporta_devolucoes.cadastro.tamanho.campo.banco.nao.permitido"));
        }
        
        // agencia and conta share the 15-character cap.
        if (entidade.getAgencia() != null && entidade.getAgencia().length() > 15)
        {
            throw new LyceumException(getErrorMessage("lyceum.ay_exporta_devolucoes.cadastro.tamanho.campo.agencia.nao.permitido"));
        }
        
        if (entidade.getTipo_conta() != null && entidade.getTipo_conta().length() > 40)
        {
            throw new LyceumException(getErrorMessage("lyceum.ay_exporta_devolucoes.cadastro.tamanho.campo.tipo_conta.nao.permitido"));
        }
        
        if (entidade.getConta() != null && entidade.getConta().length() > 15)
        {
            throw new LyceumException(getErrorMessage("lyceum.ay_exporta_devolucoes.cadastro.tamanho.campo.conta.nao.permitido"));
        }
        
        // nome_titular allows up to 50 characters.
        if (entidade.getNome_titular() != null && entidade.getNome_titular().length() > 50)
        {
            throw new LyceumException(getErrorMessage("lyceum.ay_exporta_devolucoes.cadastro.tamanho.campo.nome_titular.nao.permitido"));
        }
        
        // cpf_titular allows up to 14 characters.
        if (entidade.getCpf_titular() != null && entidade.getCpf_titular().length() > 14)
        {
            throw new LyceumException(getErrorMessage("lyceum.ay_exporta_devolucoes.cadastro.tamanho.campo.cpf_titular.nao.permitido"));
        }
        
        // erro_integracao is the last check and allows up to 2000 characters.
        if (entidade.getErro_integracao() != null && entidade.getErro_integracao().length() > 2000)
        {
            throw new LyceumException(getErrorMessage("lyceum.ay_exporta_devolucoes.cadastro.tamanho.campo.erro_integracao.nao.permitido"));
        }
    }
    
    /**
     * Picks which entity to validate by operation: the new one on insert, the old one on removal,
     * and both on update. Any other operation value passes without checks.
     */
    @Override
    protected void validarCampos(Ay_exporta_devolucoes entidadeVelha, Ay_exporta_devolucoes entidadeNova, OperacaoDAO operacao)
    {
        if (operacao == OperacaoDAO.INSERCAO)
		{
			// Presence is checked before size in every branch, so a missing required field is
			// reported ahead of an oversized one.
			validarNull(entidadeNova, false);
            validarTamanhoCampos(entidadeNova);
		}
        else if (operacao == OperacaoDAO.REMOCAO)
        {
            // On removal only entidadeVelha is checked, so entidadeNova may be null here.
            validarNull(entidadeVelha, true);
            validarTamanhoCampos(entidadeVelha);
        }
        else if (operacao == OperacaoDAO.ALTERACAO)
        {
        	// On update the new entity is checked first, so its errors are reported before any
        	// error in the old one.
        	validarNull(entidadeNova, true);
            validarTamanhoCampos(entidadeNova);
            validarNull(entidadeVelha, true);
            validarTamanhoCampos(entidadeVelha);
        }
}

    /**
     * Checks that the primary key exists or not according to the operation, asking
     * getRepositorio().existePK with the entity class. A null key passes on update and insert but
     * fails on removal.
     */
    @Override
    protected void validarPrimaryKey(Ay_exporta_devolucoes entidadeVelha, Ay_exporta_devolucoes entidadeNova, OperacaoDAO operacao)
    {
        if (operacao == OperacaoDAO.REMOCAO)
        {
			// On removal the old key must be present and stored; a null key throws the
			// not-registered message without querying the repository.
			if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ay_exporta_devolucoes.class))
			{
				throw new LyceumException(getErrorMessage("lyceum.ay_exporta_devolucoes.cadastro.exportadevolucoes.nao.cadastrado"));
			}
        } 
        else if (operacao == OperacaoDAO.ALTERACAO)
        {
			// On update only a non-null new key is looked up; it must already exist or the
			// not-registered message is thrown.
			if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ay_exporta_devolucoes.class))
			{
				throw new LyceumException(getErrorMessage("lyceum.ay_exporta_devolucoes.cadastro.exportadevolucoes.nao.cadastrado"));
			}
        } 
        else if (operacao == OperacaoDAO.INSERCAO)
        {
			// On insert a non-null key that is already stored throws the already-registered
			// message; a null key skips the lookup.
			if (entidadeNova.getPK() != null && getRepositorio().existePK(entidadeNova.getPK(), Ay_exporta_devolucoes.class))
			{
				throw new LyceumException(getErrorMessage("lyceum.ay_exporta_devolucoes.cadastro.exportadevolucoes.ja.cadastrado"));
			}
        }
    }
    
    /**
     * Runs the pre-insert procedure a_APrI_AY_EXPORTA_DEVOLUCOES, which can rewrite any column
     * before the insert. Returns null when existeEP reports the procedure absent; otherwise
     * returns the text the procedure leaves in slot 1, after copying every returned column into
     * entidade.
     */
    @Override
    protected String executePrI(Ay_exporta_devolucoes entidade)
    {
        if (!existeEP("a_APrI_AY_EXPORTA_DEVOLUCOES"))
            return null;
        
        // The connection comes from the repository and is not closed here; try-with-resources
        // closes only the statement.
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APrI_AY_EXPORTA_DEVOLUCOES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) 
        {
            // There are 20 placeholders. Slot 1 is the error text; slots 2 to 20 are the columns
            // in getDefinicaoColunas order. Any change to this order must match the procedure's
            // parameter list.
            // Slot 1 goes in as null and comes back holding whatever error text the procedure
            // sets.
            stmt.setString(1,null);
            // Slot 2 is documento, the first column in getDefinicaoColunas.
            stmt.setString(2,entidade.getDocumento());
            // Each date is sent as a java.sql.Timestamp built from the epoch milliseconds; a null
            // date is sent as SQL null.
            stmt.setTimestamp(3,entidade.getData_registro_devol() != null ? new java.sql.Timestamp(entidade.getData_registro_devol().getTime()) : null);
            stmt.setTimestamp(4,entidade.getData_prev_devol() != null ? new java.sql.Timestamp(entidade.getData_prev_devol().getTime()) : null);
            // valor is sent exactly as held in the entity, without the two-decimal rounding used
            // in validarTamanhoCampos.
            stmt.setBigDecimal(5,entidade.getValor());
            stmt.setString(6,entidade.getTipo_pag());
            stmt.setString(7,entidade.getCpfoucnpj_resp());
            stmt.setString(8,entidade.getCentro_de_custo());
            stmt.setString(9,entidade.getUnidade());
            stmt.setString(10,entidade.getCnpj_unidade());
            stmt.setString(11,entidade.getBanco());
            stmt.setString(12,entidade.getAgencia());
            stmt.setString(13,entidade.getTipo_conta());
            stmt.setString(14,entidade.getConta());
            stmt.setString(15,entidade.getNome_titular());
            stmt.setString(16,entidade.getCpf_titular());
            stmt.setTimestamp(17,entidade.getData_inclusao() != null ? new java.sql.Timestamp(entidade.getData_inclusao().getTime()) : null);
            stmt.setTimestamp(18,entidade.getData_integracao() != null ? new java.sql.Timestamp(entidade.getData_integracao().getTime()) : null);
            stmt.setTimestamp(19,entidade.getData_ultimo_erro() != null ? new java.sql.Timestamp(entidade.getData_ultimo_erro().getTime()) : null);
            stmt.setString(20,entidade.getErro_integracao());
            // Every slot is registered as output with the SQL type matching its setter: VARCHAR
            // for text, TIMESTAMP for dates and NUMERIC for valor.
            stmt.registerOutParameter(1,java.sql.Types.VARCHAR);
            stmt.registerOutParameter(2,java.sql.Types.VARCHAR);      //get documento
            stmt.registerOutParameter(3,java.sql.Types.TIMESTAMP);      //get data_registro_devol
            stmt.registerOutParameter(4,java.sql.Types.TIMESTAMP);      //get data_prev_devol
            stmt.registerOutParameter(5,java.sql.Types.NUMERIC);      //get valor
            stmt.registerOutParameter(6,java.sql.Types.VARCHAR);      //get tipo_pag
            stmt.registerOutParameter(7,java.sql.Types.VARCHAR);      //get cpfoucnpj_resp
            stmt.registerOutParameter(8,java.sql.Types.VARCHAR);      //get centro_de_custo
            stmt.registerOutParameter(9,java.sql.Types.VARCHAR);      //get unidade
            stmt.registerOutParameter(10,java.sql.Types.VARCHAR);      //get cnpj_unidade
            stmt.registerOutParameter(11,java.sql.Types.VARCHAR);      //get banco
            stmt.registerOutParameter(12,java.sql.Types.VARCHAR);      //get agencia
            stmt.registerOutParameter(13,java.sql.Types.VARCHAR);      //get tipo_conta
            stmt.registerOutParameter(14,java.sql.Types.VARCHAR);      //get conta
            stmt.registerOutParameter(15,java.sql.Types.VARCHAR);      //get nome_titular
            stmt.registerOutParameter(16,java.sql.Types.VARCHAR);      //get cpf_titular
            stmt.registerOutParameter(17,java.sql.Types.TIMESTAMP);      //get data_inclusao
            stmt.registerOutParameter(18,java.sql.Types.TIMESTAMP);      //get data_integracao
            stmt.registerOutParameter(19,java.sql.Types.TIMESTAMP);      //get data_ultimo_erro
            stmt.registerOutParameter(20,java.sql.Types.VARCHAR);      //get erro_integracao
            // Output values can only be read after execute, so the reads of slots 1 to 20 must
            // come after this call.
            stmt.execute();
            // A null here means the procedure left slot 1 unset; the caller receives it as is.
            erro = stmt.getString(1);
            
            // Every field is overwritten with the procedure's output, so a null output clears the
            // field in entidade. Dates are read with getTimestamp, so entidade ends up holding
            // java.sql.Timestamp values, matching the TIMESTAMP registration of the slots.
            entidade.setDocumento(stmt.getString(2));
            entidade.setData_registro_devol(stmt.getTimestamp(3));
            entidade.setData_prev_devol(stmt.getTimestamp(4));
            // The scale of the returned valor is whatever the driver reports, which may differ
            // from the scale that was sent.
            entidade.setValor(stmt.getBigDecimal(5));
            entidade.setTipo_pag(stmt.getString(6));
            entidade.setCpfoucnpj_resp(stmt.getString(7));
            entidade.setCentro_de_custo(stmt.getString(8));
            entidade.setUnidade(stmt.getString(9));
            entidade.setCnpj_unidade(stmt.getString(10));
            entidade.setBanco(stmt.getString(11));
            entidade.setAgencia(stmt.getString(12));
            entidade.setTipo_conta(stmt.getString(13));
            entidade.setConta(stmt.getString(14));
            entidade.setNome_titular(stmt.getString(15));
            entidade.setCpf_titular(stmt.getString(16));
            entidade.setData_inclusao(stmt.getTimestamp(17));
            entidade.setData_integracao(stmt.getTimestamp(18));
            entidade.setData_ultimo_erro(stmt.getTimestamp(19));
            entidade.setErro_integracao(stmt.getString(20));
            // erro is returned only after entidade has been fully overwritten.
            return erro;
        } 
        catch (SQLException e)
        {
			// Whatever the error code, the SQLException message is rethrown as a
			// TechneApplicationException; the exception itself and its error code are not passed
			// on.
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
     * Runs the post-insert procedure a_APoI_AY_EXPORTA_DEVOLUCOES with the same 20 slots as the
     * pre-insert call, but reads back only slot 1, so entidade is left unchanged. Returns null
     * when existeEP reports the procedure absent.
     */
    @Override
    protected String executePoI(Ay_exporta_devolucoes entidade)
    {
		if (!existeEP("a_APoI_AY_EXPORTA_DEVOLUCOES"))
			return null;
        
		Connection conn = getRepositorio().getConnection();
        String erro = "";
        
        try (CallableStatement stmt = conn.prepareCall("{call a_APoI_AY_EXPORTA_DEVOLUCOES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) 
        {
            // Slot 1 starts as null and is the only slot the procedure can hand back here.
            stmt.setString(1,null);
            stmt.setString(2,entidade.getDocumento());
            stmt.setTimestamp(3,entidade.getData_registro_devol() != null ? new java.sql.Timestamp(entidade.getData_registro_devol().getTime()) : null);
            stmt.setTimestamp(4,entidade.getData_prev_devol() != null ? new java.sql.Timestamp(entidade.getData_prev_devol().getTime()) : null);
            stmt.setBigDecimal(5,entidade.getValor());
            stmt.setString(6,entidade.getTipo_pag());
            stmt.setString(7,entidade.getCpfoucnpj_resp());
            stmt.setString(8,entidade.getCentro_de_custo());
            stmt.setString(9,entidade.getUnidade());
            stmt.setString(10,entidade.getCnpj_unidade());
            stmt.setString(11,entidade.getBanco());
            stmt.setString(12,entidade.getAgencia());
            stmt.setString(13,entidade.getTipo_conta());
            stmt.setString(14,entidade.getConta());
            stmt.setString(15,entidade.getNome_titular());
            stmt.setString(16,entidade.getCpf_titular());
            stmt.setTimestamp(17,entidade.getData_inclusao() != null ? new java.sql.Timestamp(entidade.getData_inclusao().getTime()) : null);
            stmt.setTimestamp(18,entidade.getData_integracao() != null ? new java.sql.Timestamp(entidade.getData_integracao().getTime()) : null);
            stmt.setTimestamp(19,entidade.getData_ultimo_erro() != null ? new java.sql.Timestamp(entidade.getData_ultimo_erro().getTime()) : null);
            stmt.setString(20,entidade.getErro_integracao());
            // Only slot 1 is registered as output; slots 2 to 20 are input only.
            stmt.registerOutParameter(1,java.sql.Types.VARCHAR);
            stmt.execute();
            // The text in slot 1 is the method's whole result.
            erro = stmt.getString(1);
            
            return erro;
        } 
        catch (SQLException e)
        {
			// Both branches carry only the message into TechneApplicationException.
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
     * Runs the pre-update procedure a_APrU_AY_EXPORTA_DEVOLUCOES with 39 slots: slot 1 for error
     * text, slots 2 to 20 for the old values and slots 21 to 39 for the new values, each block in
     * getDefinicaoColunas order. The new values can be rewritten by the procedure and are copied
     * back into entidadeNova; the old values are sent as input only. Returns null when existeEP
     * reports the procedure absent.
     */
    @Override
    protected String executePrU(Ay_exporta_devolucoes entidadeNova, Ay_exporta_devolucoes entidadeVelha)
    {
		if (!existeEP("a_APrU_AY_EXPORTA_DEVOLUCOES"))
			return null;
        
		Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APrU_AY_EXPORTA_DEVOLUCOES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) 
        {
            stmt.setString(1,null);
            // The old block comes first in the call, although entidadeVelha is the second method
            // argument.
            stmt.setString(2,entidadeVelha.getDocumento());
            stmt.setTimestamp(3,entidadeVelha.getData_registro_devol() != null ? new java.sql.Timestamp(entidadeVelha.getData_registro_devol().getTime()) : null);
            stmt.setTimestamp(4,entidadeVelha.getData_prev_devol() != null ? new java.sql.Timestamp(entidadeVelha.getData_prev_devol().getTime()) : null);
            stmt.setBigDecimal(5,entidadeVelha.getValor());
            stmt.setString(6,entidadeVelha.getTipo_pag());
            stmt.setString(7,entidadeVelha.getCpfoucnpj_resp());
            stmt.setString(8,entidadeVelha.getCentro_de_custo());
            stmt.setString(9,entidadeVelha.getUnidade());
            stmt.setString(10,entidadeVelha.getCnpj_unidade());
            stmt.setString(11,entidadeVelha.getBanco());
            stmt.setString(12,entidadeVelha.getAgencia());
            stmt.setString(13,entidadeVelha.getTipo_conta());
            stmt.setString(14,entidadeVelha.getConta());
            stmt.setString(15,entidadeVelha.getNome_titular());
            stmt.setString(16,entidadeVelha.getCpf_titular());
            stmt.setTimestamp(17,entidadeVelha.getData_inclusao() != null ? new java.sql.Timestamp(entidadeVelha.getData_inclusao().getTime()) : null);
            stmt.setTimestamp(18,entidadeVelha.getData_integracao() != null ? new java.sql.Timestamp(entidadeVelha.getData_integracao().getTime()) : null);
            stmt.setTimestamp(19,entidadeVelha.getData_ultimo_erro() != null ? new java.sql.Timestamp(entidadeVelha.getData_ultimo_erro().getTime()) : null);
            stmt.setString(20,entidadeVelha.getErro_integracao());
            // New-value slots are old-value slots plus 19: documento is slot 2 for the old row and
            // slot 21 for the new one, erro_integracao is 20 and 39.
            stmt.setString(21,entidadeNova.getDocumento());
            stmt.setTimestamp(22,entidadeNova.getData_registro_devol() != null ? new java.sql.Timestamp(entidadeNova.getData_registro_devol().getTime()) : null);
            stmt.setTimestamp(23,entidadeNova.getData_prev_devol() != null ? new java.sql.Timestamp(entidadeNova.getData_prev_devol().getTime()) : null);
            stmt.setBigDecimal(24,entidadeNova.getValor());
            stmt.setString(25,entidadeNova.getTipo_pag());
            stmt.setString(26,entidadeNova.getCpfoucnpj_resp());
            stmt.setString(27,entidadeNova.getCentro_de_custo());
            stmt.setString(28,entidadeNova.getUnidade());
            stmt.setString(29,entidadeNova.getCnpj_unidade());
            stmt.setString(30,entidadeNova.getBanco());
            stmt.setString(31,entidadeNova.getAgencia());
            stmt.setString(32,entidadeNova.getTipo_conta());
            stmt.setString(33,entidadeNova.getConta());
            stmt.setString(34,entidadeNova.getNome_titular());
            stmt.setString(35,entidadeNova.getCpf_titular());
            stmt.setTimestamp(36,entidadeNova.getData_inclusao() != null ? new java.sql.Timestamp(entidadeNova.getData_inclusao().getTime()) : null);
            stmt.setTimestamp(37,entidadeNova.getData_integracao() != null ? new java.sql.Timestamp(entidadeNova.getData_integracao().getTime()) : null);
            stmt.setTimestamp(38,entidadeNova.getData_ultimo_erro() != null ? new java.sql.Timestamp(entidadeNova.getData_ultimo_erro().getTime()) : null);
            stmt.setString(39,entidadeNova.getErro_integracao());
            // Slots 2 to 20 are not registered as output, so the procedure cannot change
            // entidadeVelha.
            stmt.registerOutParameter(1,java.sql.Types.VARCHAR);
            stmt.registerOutParameter(21,java.sql.Types.VARCHAR);      //get documento
            stmt.registerOutParameter(22,java.sql.Types.TIMESTAMP);      //get data_registro_devol
            stmt.registerOutParameter(23,java.sql.Types.TIMESTAMP);      //get data_prev_devol
            stmt.registerOutParameter(24,java.sql.Types.NUMERIC);      //get valor
            stmt.registerOutParameter(25,java.sql.Types.VARCHAR);      //get tipo_pag
            stmt.registerOutParameter(26,java.sql.Types.VARCHAR);      //get cpfoucnpj_resp
            stmt.registerOutParameter(27,java.sql.Types.VARCHAR);      //get centro_de_custo
            stmt.registerOutParameter(28,java.sql.Types.VARCHAR);      //get unidade
            stmt.registerOutParameter(29,java.sql.Types.VARCHAR);      //get cnpj_unidade
            stmt.registerOutParameter(30,java.sql.Types.VARCHAR);      //get banco
            stmt.registerOutParameter(31,java.sql.Types.VARCHAR);      //get agencia
            stmt.registerOutParameter(32,java.sql.Types.VARCHAR);      //get tipo_conta
            stmt.registerOutParameter(33,java.sql.Types.VARCHAR);      //get conta
            stmt.registerOutParameter(34,java.sql.Types.VARCHAR);      //get nome_titular
            stmt.registerOutParameter(35,java.sql.Types.VARCHAR);      //get cpf_titular
            stmt.registerOutParameter(36,java.sql.Types.TIMESTAMP);      //get data_inclusao
            stmt.registerOutParameter(37,java.sql.Types.TIMESTAMP);      //get data_integracao
            stmt.registerOutParameter(38,java.sql.Types.TIMESTAMP);      //get data_ultimo_erro
            stmt.registerOutParameter(39,java.sql.Types.VARCHAR);      //get erro_integracao
            // Outputs are available only after execute, so the reads of slots 21 to 39 must follow
            // it.
            stmt.execute();
            // slot 1 is read before the new values are copied but returned only after.
            erro = stmt.getString(1);
            
            // entidadeNova takes every value the procedure returns, including nulls. Its dates
            // come back as java.sql.Timestamp through getTimestamp.
            entidadeNova.setDocumento(stmt.getString(21));
            entidadeNova.setData_registro_devol(stmt.getTimestamp(22));
            entidadeNova.setData_prev_devol(stmt.getTimestamp(23));
            entidadeNova.setValor(stmt.getBigDecimal(24));
            entidadeNova.setTipo_pag(stmt.getString(25));
            entidadeNova.setCpfoucnpj_resp(stmt.getString(26));
            entidadeNova.setCentro_de_custo(stmt.getString(27));
            entidadeNova.setUnidade(stmt.getString(28));
            entidadeNova.setCnpj_unidade(stmt.getString(29));
            entidadeNova.setBanco(stmt.getString(30));
            entidadeNova.setAgencia(stmt.getString(31));
            entidadeNova.setTipo_conta(stmt.getString(32));
            entidadeNova.setConta(stmt.getString(33));
            entidadeNova.setNome_titular(stmt.getString(34));
            entidadeNova.setCpf_titular(stmt.getString(35));
            entidadeNova.setData_inclusao(stmt.getTimestamp(36));
            entidadeNova.setData_integracao(stmt.getTimestamp(37));
            entidadeNova.setData_ultimo_erro(stmt.getTimestamp(38));
            entidadeNova.setErro_integracao(stmt.getString(39));
            // entidadeNova now holds the procedure's values, which is what the update that follows
            // will see if it uses this object.
            return erro;
        } 
        catch (SQLException e)
        {
			// As in the other hooks, only the message text survives into
			// TechneApplicationException.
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
     * Runs the post-update procedure a_APoU_AY_EXPORTA_DEVOLUCOES with the same 39 slots as the
     * pre-update call, old values in 2 to 20 and new values in 21 to 39. Only slot 1 is read back,
     * so neither entity changes. Returns null when existeEP reports the procedure absent.
     */
    @Override
    protected String executePoU(Ay_exporta_devolucoes entidadeNova, Ay_exporta_devolucoes entidadeVelha)
    {
		if (!existeEP("a_APoU_AY_EXPORTA_DEVOLUCOES"))
			return null;
        
		Connection conn = getRepositorio().getConnection();
        String erro = "";
        
        try (CallableStatement stmt = conn.prepareCall("{call a_APoU_AY_EXPORTA_DEVOLUCOES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) 
        {
            // Slot 1 starts as null and carries the procedure's error text back.
            stmt.setString(1,null);
            // Old values begin at slot 2 in column order.
            stmt.setString(2,entidadeVelha.getDocumento());
            stmt.setTimestamp(3,entidadeVelha.getData_registro_devol() != null ? new java.sql.Timestamp(entidadeVelha.getData_registro_devol().getTime()) : null);
            stmt.setTimestamp(4,entidadeVelha.getData_prev_devol() != null ? new java.sql.Timestamp(entidadeVelha.getData_prev_devol().getTime()) : null);
            stmt.setBigDecimal(5,entidadeVelha.getValor());
            stmt.setString(6,entidadeVelha.getTipo_pag());
            stmt.setString(7,entidadeVelha.getCpfoucnpj_resp());
            stmt.setString(8,entidadeVelha.getCentro_de_custo());
            stmt.setString(9,entidadeVelha.getUnidade());
            stmt.setString(10,entidadeVelha.getCnpj_unidade());
            stmt.setString(11,entidadeVelha.getBanco());
            stmt.setString(12,entidadeVelha.getAgencia());
            stmt.setString(13,entidadeVelha.getTipo_conta());
            stmt.setString(14,entidadeVelha.getConta());
            stmt.setString(15,entidadeVelha.getNome_titular());
            stmt.setString(16,entidadeVelha.getCpf_titular());
            stmt.setTimestamp(17,entidadeVelha.getData_inclusao() != null ? new java.sql.Timestamp(entidadeVelha.getData_inclusao().getTime()) : null);
            stmt.setTimestamp(18,entidadeVelha.getData_integracao() != null ? new java.sql.Timestamp(entidadeVelha.getData_integracao().getTime()) : null);
            stmt.setTimestamp(19,entidadeVelha.getData_ultimo_erro() != null ? new java.sql.Timestamp(entidadeVelha.getData_ultimo_erro().getTime()) : null);
            stmt.setString(20,entidadeVelha.getErro_integracao());
            // New values begin at slot 21, offset by 19 from the matching old slot.
            stmt.setString(21,entidadeNova.getDocumento());
            stmt.setTimestamp(22,entidadeNova.getData_registro_devol() != null ? new java.sql.Timestamp(entidadeNova.getData_registro_devol().getTime()) : null);
            stmt.setTimestamp(23,entidadeNova.getData_prev_devol() != null ? new java.sql.Timestamp(entidadeNova.getData_prev_devol().getTime()) : null);
            stmt.setBigDecimal(24,entidadeNova.getValor());
            stmt.setString(25,entidadeNova.getTipo_pag());
            stmt.setString(26,entidadeNova.getCpfoucnpj_resp());
            stmt.setString(27,entidadeNova.getCentro_de_custo());
            stmt.setString(28,entidadeNova.getUnidade());
            stmt.setString(29,entidadeNova.getCnpj_unidade());
            stmt.setString(30,entidadeNova.getBanco());
            stmt.setString(31,entidadeNova.getAgencia());
            stmt.setString(32,entidadeNova.getTipo_conta());
            stmt.setString(33,entidadeNova.getConta());
            stmt.setString(34,entidadeNova.getNome_titular());
            stmt.setString(35,entidadeNova.getCpf_titular());
            stmt.setTimestamp(36,entidadeNova.getData_inclusao() != null ? new java.sql.Timestamp(entidadeNova.getData_inclusao().getTime()) : null);
            stmt.setTimestamp(37,entidadeNova.getData_integracao() != null ? new java.sql.Timestamp(entidadeNova.getData_integracao().getTime()) : null);
            stmt.setTimestamp(38,entidadeNova.getData_ultimo_erro() != null ? new java.sql.Timestamp(entidadeNova.getData_ultimo_erro().getTime()) : null);
            stmt.setString(39,entidadeNova.getErro_integracao());
            // Only slot 1 is an output slot here.
            stmt.registerOutParameter(1,java.sql.Types.VARCHAR);
            stmt.execute();
            // The error text in slot 1 is the method's result.
            erro = stmt.getString(1);
            
            return erro;
        } 
        catch (SQLException e)
        {
			// Either branch rethrows with only the SQLException message.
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
     * Runs the pre-delete procedure a_APrD_AY_EXPORTA_DEVOLUCOES with the 20-slot layout of the
     * pre-insert call. Every column is registered as output and copied back into entidade, so the
     * procedure can change the values of the row about to be removed. Returns null when existeEP
     * reports the procedure absent, otherwise the text in slot 1.
     */
    @Override
    protected String executePrD(Ay_exporta_devolucoes entidade)
    {
		if (!existeEP("a_APrD_AY_EXPORTA_DEVOLUCOES"))
			return null;
        
		Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APrD_AY_EXPORTA_DEVOLUCOES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) 
        {
            // Slot 1 goes in as null and returns the procedure's error text.
            stmt.setString(1,null);
            stmt.setString(2,entidade.getDocumento());
            stmt.setTimestamp(3,entidade.getData_registro_devol() != null ? new java.sql.Timestamp(entidade.getData_registro_devol().getTime()) : null);
            stmt.setTimestamp(4,entidade.getData_prev_devol() != null ? new java.sql.Timestamp(entidade.getData_prev_devol().getTime()) : null);
            stmt.setBigDecimal(5,entidade.getValor());
            stmt.setString(6,entidade.getTipo_pag());
            stmt.setString(7,entidade.getCpfoucnpj_resp());
            stmt.setString(8,entidade.getCentro_de_custo());
            stmt.setString(9,entidade.getUnidade());
            stmt.setString(10,entidade.getCnpj_unidade());
            stmt.setString(11,entidade.getBanco());
            stmt.setString(12,entidade.getAgencia());
            stmt.setString(13,entidade.getTipo_conta());
            stmt.setString(14,entidade.getConta());
            stmt.setString(15,entidade.getNome_titular());
            stmt.setString(16,entidade.getCpf_titular());
            stmt.setTimestamp(17,entidade.getData_inclusao() != null ? new java.sql.Timestamp(entidade.getData_inclusao().getTime()) : null);
            stmt.setTimestamp(18,entidade.getData_integracao() != null ? new java.sql.Timestamp(entidade.getData_integracao().getTime()) : null);
            stmt.setTimestamp(19,entidade.getData_ultimo_erro() != null ? new java.sql.Timestamp(entidade.getData_ultimo_erro().getTime()) : null);
            stmt.setString(20,entidade.getErro_integracao());
            // Slots 1 to 20 are all registered as output, with types matching the setters above.
            stmt.registerOutParameter(1,java.sql.Types.VARCHAR);
            stmt.registerOutParameter(2,java.sql.Types.VARCHAR);      //get documento
            stmt.registerOutParameter(3,java.sql.Types.TIMESTAMP);      //get data_registro_devol
            stmt.registerOutParameter(4,java.sql.Types.TIMESTAMP);      //get data_prev_devol
            stmt.registerOutParameter(5,java.sql.Types.NUMERIC);      //get valor
            stmt.registerOutParameter(6,java.sql.Types.VARCHAR);      //get tipo_pag
            stmt.registerOutParameter(7,java.sql.Types.VARCHAR);      //get cpfoucnpj_resp
            stmt.registerOutParameter(8,java.sql.Types.VARCHAR);      //get centro_de_custo
            stmt.registerOutParameter(9,java.sql.Types.VARCHAR);      //get unidade
            stmt.registerOutParameter(10,java.sql.Types.VARCHAR);      //get cnpj_unidade
            stmt.registerOutParameter(11,java.sql.Types.VARCHAR);      //get banco
            stmt.registerOutParameter(12,java.sql.Types.VARCHAR);      //get agencia
            stmt.registerOutParameter(13,java.sql.Types.VARCHAR);      //get tipo_conta
            stmt.registerOutParameter(14,java.sql.Types.VARCHAR);      //get conta
            stmt.registerOutParameter(15,java.sql.Types.VARCHAR);      //get nome_titular
            stmt.registerOutParameter(16,java.sql.Types.VARCHAR);      //get cpf_titular
            stmt.registerOutParameter(17,java.sql.Types.TIMESTAMP);      //get data_inclusao
            stmt.registerOutParameter(18,java.sql.Types.TIMESTAMP);      //get data_integracao
            stmt.registerOutParameter(19,java.sql.Types.TIMESTAMP);      //get data_ultimo_erro
            stmt.registerOutParameter(20,java.sql.Types.VARCHAR);      //get erro_integracao
            // The output reads must follow execute.
            stmt.execute();
            // A null here means the procedure set no error text.
            erro = stmt.getString(1);
            
            // Every field is overwritten with the procedure's output, including nulls. Dates are
            // read back with getTimestamp as java.sql.Timestamp.
            entidade.setDocumento(stmt.getString(2));
            entidade.setData_registro_devol(stmt.getTimestamp(3));
            entidade.setData_prev_devol(stmt.getTimestamp(4));
            entidade.setValor(stmt.getBigDecimal(5));
            entidade.setTipo_pag(stmt.getString(6));
            entidade.setCpfoucnpj_resp(stmt.getString(7));
            entidade.setCentro_de_custo(stmt.getString(8));
            entidade.setUnidade(stmt.getString(9));
            entidade.setCnpj_unidade(stmt.getString(10));
            entidade.setBanco(stmt.getString(11));
            entidade.setAgencia(stmt.getString(12));
            entidade.setTipo_conta(stmt.getString(13));
            entidade.setConta(stmt.getString(14));
            entidade.setNome_titular(stmt.getString(15));
            entidade.setCpf_titular(stmt.getString(16));
            entidade.setData_inclusao(stmt.getTimestamp(17));
            entidade.setData_integracao(stmt.getTimestamp(18));
            entidade.setData_ultimo_erro(stmt.getTimestamp(19));
            entidade.setErro_integracao(stmt.getString(20));
            // erro is returned after entidade has been overwritten with every returned column.
            return erro;
        } 
        catch (SQLException e)
        {
			// Only the message of the SQLException reaches the TechneApplicationException.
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
     * Runs the post-delete procedure a_APoD_AY_EXPORTA_DEVOLUCOES with the same 20 slots as the
     * pre-delete call, reading back only slot 1, so entidade is not changed. Returns null when
     * existeEP reports the procedure absent.
     */
    @Override
    protected String executePoD(Ay_exporta_devolucoes entidade)
    {
		if (!existeEP("a_APoD_AY_EXPORTA_DEVOLUCOES"))
			return null;
        
		Connection conn = getRepositorio().getConnection();
        String erro = "";
        
        try (CallableStatement stmt = conn.prepareCall("{call a_APoD_AY_EXPORTA_DEVOLUCOES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) 
        {
            // Slot 1 starts as null and is the only value read back.
            stmt.setString(1,null);
            stmt.setString(2,entidade.getDocumento());
            stmt.setTimestamp(3,entidade.getData_registro_devol() != null ? new java.sql.Timestamp(entidade.getData_registro_devol().getTime()) : null);
            stmt.setTimestamp(4,entidade.getData_prev_devol() != null ? new java.sql.Timestamp(entidade.getData_prev_devol().getTime()) : null);
            stmt.setBigDecimal(5,entidade.getValor());
            stmt.setString(6,entidade.getTipo_pag());
            stmt.setString(7,entidade.getCpfoucnpj_resp());
            stmt.setString(8,entidade.getCentro_de_custo());
            stmt.setString(9,entidade.getUnidade());
            stmt.setString(10,entidade.getCnpj_unidade());
            stmt.setString(11,entidade.getBanco());
            stmt.setString(12,entidade.getAgencia());
            stmt.setString(13,entidade.getTipo_conta());
            stmt.setString(14,entidade.getConta());
            stmt.setString(15,entidade.getNome_titular());
            stmt.setString(16,entidade.getCpf_titular());
            stmt.setTimestamp(17,entidade.getData_inclusao() != null ? new java.sql.Timestamp(entidade.getData_inclusao().getTime()) : null);
            stmt.setTimestamp(18,entidade.getData_integracao() != null ? new java.sql.Timestamp(entidade.getData_integracao().getTime()) : null);
            stmt.setTimestamp(19,entidade.getData_ultimo_erro() != null ? new java.sql.Timestamp(entidade.getData_ultimo_erro().getTime()) : null);
            stmt.setString(20,entidade.getErro_integracao());
            // Slots 2 to 20 stay input only, unlike the pre-delete call.
            stmt.registerOutParameter(1,java.sql.Types.VARCHAR);
            stmt.execute();
            // The text in slot 1 becomes the return value.
            erro = stmt.getString(1);
            
            return erro;
        } 
        catch (SQLException e)
        {
			// As in every hook here, the SQLException message is rethrown inside a
			// TechneApplicationException.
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
