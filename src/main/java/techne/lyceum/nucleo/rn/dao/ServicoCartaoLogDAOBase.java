/*
 * Backs the LY_CARTAO_LOG table for the generic ServicoDAO layer. It lists the table's thirty
 * columns, validates Ly_cartao_log entities, and wraps six optional stored procedures, one per
 * executeXxx method. validarCampos and validarPrimaryKey pick their checks from the OperacaoDAO
 * value, and every failed check throws LyceumException with a text resolved by getErrorMessage.
 * Each executeXxx method returns null unless existeEP finds its procedure; otherwise it binds the
 * row on the repository's connection and returns the text the procedure leaves in parameter 1. The
 * three Pr methods also copy returned values back into an entity, while the three Po methods read
 * back only that error text.
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

import techne.TechneApplicationException;
import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.data.ServicoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.tabela.Ly_cartao_log;

/**
 * Declared abstract, so it is used only through a subclass. It fixes the entity type of ServicoDAO
 * to Ly_cartao_log, which types every validation and procedure method below.
 */
public abstract class ServicoCartaoLogDAOBase extends ServicoDAO<Ly_cartao_log>{
    
    /**
     * The table name handed to the ServicoDAO layer; every procedure name called below ends with
     * the same LY_CARTAO_LOG suffix.
     */
    public String getTabela() {
        return "LY_CARTAO_LOG";
    }
    
    /**
     * Builds a fresh list on every call, so a caller that edits the result does not affect later
     * calls. Each entry is a DataMap with nomeColuna, tipoColuna and tamanhoColuna. The order of
     * the thirty entries is the order used for procedure parameters 2 to 31. The sizes match the
     * limits hard-coded in validarTamanhoCampos, so a size changed here must also be changed
     * there.
     */
    public List<DataMap> getDefinicaoColunas() {
        List<DataMap> listaColunas = new ArrayList<DataMap>();
        // ID_LOG_CARTAO is first, so it is bound at parameter 2 in single-row calls and at 2 and
        // 32 in the two-row calls. validarTamanhoCampos measures it by the length of its decimal
        // text, with 10 characters at most.
        DataMap id_log_cartao = new DataMap();
        id_log_cartao.put("nomeColuna", "ID_LOG_CARTAO");
        id_log_cartao.put("tipoColuna", "T_NUMERO");
        id_log_cartao.put("tamanhoColuna", 10);
        listaColunas.add(id_log_cartao);
        // ALUNO is optional: validarNull never checks it, and only its 20-character limit is
        // enforced. It is the only column before TID that may be left null.
        DataMap aluno = new DataMap();
        aluno.put("nomeColuna", "ALUNO");
        aluno.put("tipoColuna", "T_CODIGO");
        aluno.put("tamanhoColuna", 20);
        listaColunas.add(aluno);
        // COBRANCA is numeric and required. The procedures bind it with setBigDecimal at index 4
        // (and 34 for the new row), and its decimal text may have at most 10 characters.
        DataMap cobranca = new DataMap();
        cobranca.put("nomeColuna", "COBRANCA");
        cobranca.put("tipoColuna", "T_NUMERO");
        cobranca.put("tamanhoColuna", 10);
        listaColunas.add(cobranca);
        // OPERADORA, BANDEIRA and PORTADOR are all required by validarNull, with limits of 50, 50
        // and 500 characters.
        DataMap operadora = new DataMap();
        operadora.put("nomeColuna", "OPERADORA");
        operadora.put("tipoColuna", "T_ALFAMEDIUM");
        operadora.put("tamanhoColuna", 50);
        listaColunas.add(operadora);
        DataMap bandeira = new DataMap();
        bandeira.put("nomeColuna", "BANDEIRA");
        bandeira.put("tipoColuna", "T_ALFAMEDIUM");
        bandeira.put("tamanhoColuna", 50);
        listaColunas.add(bandeira);
        DataMap portador = new DataMap();
        portador.put("nomeColuna", "PORTADOR");
        portador.put("tipoColuna", "T_ALFA500");
        portador.put("tamanhoColuna", 500);
        listaColunas.add(portador);
        DataMap numero_cartao = new DataMap();
        numero_cartao.put("nomeColuna", "NUMERO_CARTAO");
        numero_cartao.put("tipoColuna", "T_ALFAMEDIUM");
        numero_cartao.put("tamanhoColuna", 50);
        listaColunas.add(numero_cartao);
        // VALOR is carried as text, not as a number. It is bound with setString at index 9 and
        // checked only for presence and for a length of at most 50 characters, so the format of
        // the amount is not checked here.
        DataMap valor = new DataMap();
        valor.put("nomeColuna", "VALOR");
        valor.put("tipoColuna", "T_ALFAMEDIUM");
        valor.put("tamanhoColuna", 50);
        listaColunas.add(valor);
        // NUMERO_PARCELAS is also text with a 50-character limit and is required, so a count such
        // as "3" must be supplied as a string.
        DataMap numero_parcelas = new DataMap();
        numero_parcelas.put("nomeColuna", "NUMERO_PARCELAS");
        numero_parcelas.put("tipoColuna", "T_ALFAMEDIUM");
        numero_parcelas.put("tamanhoColuna", 50);
        listaColunas.add(numero_parcelas);
        DataMap log_status = new DataMap();
        log_status.put("nomeColuna", "LOG_STATUS");
        log_status.put("tipoColuna", "T_ALFAMEDIUM");
        log_status.put("tamanhoColuna", 50);
        listaColunas.add(log_status);
        DataMap operacao = new DataMap();
        operacao.put("nomeColuna", "OPERACAO");
        operacao.put("tipoColuna", "T_ALFAMEDIUM");
        operacao.put("tamanhoColuna", 50);
        listaColunas.add(operacao);
        // TID is the first of a run of optional response columns; validarNull checks none of them,
        // and each has only a length rule.
        DataMap tid = new DataMap();
        tid.put("nomeColuna", "TID");
        tid.put("tipoColuna", "T_ALFAMEDIUM");
        tid.put("tamanhoColuna", 50);
        listaColunas.add(tid);
        DataMap cod_resposta = new DataMap();
        cod_resposta.put("nomeColuna", "COD_RESPOSTA");
        cod_resposta.put("tipoColuna", "T_ALFAMEDIUM");
        cod_resposta.put("tamanhoColuna", 50);
        listaColunas.add(cod_resposta);
        DataMap msg_resposta = new DataMap();
        msg_resposta.put("nomeColuna", "MSG_RESPOSTA");
        msg_resposta.put("tipoColuna", "T_ALFA500");
        msg_resposta.put("tamanhoColuna", 500);
        listaColunas.add(msg_resposta);
        DataMap cod_autorizacao = new DataMap();
        cod_autorizacao.put("nomeColuna", "COD_AUTORIZACAO");
        cod_autorizacao.put("tipoColuna", "T_CODIGO");
        cod_autorizacao.put("tamanhoColuna", 20);
        listaColunas.add(cod_autorizacao);
        DataMap cod_autenticacao = new DataMap();
        cod_autenticacao.put("nomeColuna", "COD_AUTENTICACAO");
        cod_autenticacao.put("tipoColuna", "T_CODIGO");
        cod_autenticacao.put("tamanhoColuna", 20);
        listaColunas.add(cod_autenticacao);
        DataMap cod_sqn = new DataMap();
        cod_sqn.put("nomeColuna", "COD_SQN");
        cod_sqn.put("tipoColuna", "T_CODIGO");
        cod_sqn.put("tamanhoColuna", 20);
        listaColunas.add(cod_sqn);
        // RETORNO_XML has the largest limit in the table, 2000 characters; longer text is rejected
        // before any procedure runs.
        DataMap retorno_xml = new DataMap();
        retorno_xml.put("nomeColuna", "RETORNO_XML");
        retorno_xml.put("tipoColuna", "T_ALFAEXTRALARGE");
        retorno_xml.put("tamanhoColuna", 2000);
        listaColunas.add(retorno_xml);
        DataMap ip_cliente_pdv = new DataMap();
        ip_cliente_pdv.put("nomeColuna", "IP_CLIENTE_PDV");
        ip_cliente_pdv.put("tipoColuna", "T_ALFAMEDIUM");
        ip_cliente_pdv.put("tamanhoColuna", 50);
        listaColunas.add(ip_cliente_pdv);
        // DATA is the only date column. validarNull requires it, validarTamanhoCampos has no rule
        // for it, and the procedures bind it as a TIMESTAMP at index 21 (and 51 for the new row).
        // Its tamanhoColuna of 23 is not used by any check in this class.
        DataMap data = new DataMap();
        data.put("nomeColuna", "DATA");
        data.put("tipoColuna", "T_DATA");
        data.put("tamanhoColuna", 23);
        listaColunas.add(data);
        // FORMA_INTEGRACAO opens five entries whose tipoColuna is the plain "varchar" rather than
        // a T_ code. Their limits of 100, 100, 100, 50 and 200 characters are enforced as listed.
        DataMap forma_integracao = new DataMap();
        forma_integracao.put("nomeColuna", "FORMA_INTEGRACAO");
        forma_integracao.put("tipoColuna", "varchar");
        forma_integracao.put("tamanhoColuna", 100);
        listaColunas.add(forma_integracao);
        DataMap tecnologia = new DataMap();
        tecnologia.put("nomeColuna", "TECNOLOGIA");
        tecnologia.put("tipoColuna", "varchar");
        tecnologia.put("tamanhoColuna", 100);
        listaColunas.add(tecnologia);
        DataMap usuario = new DataMap();
        usuario.put("nomeColuna", "USUARIO");
        usuario.put("tipoColuna", "varchar");
        usuario.put("tamanhoColuna", 100);
        listaColunas.add(usuario);
        DataMap numero_documento = new DataMap();
        numero_documento.put("nomeColuna", "NUMERO_DOCUMENTO");
        numero_documento.put("tipoColuna", "varchar");
        numero_documento.put("tamanhoColuna", 50);
        listaColunas.add(numero_documento);
        DataMap numero_token = new DataMap();
        numero_token.put("nomeColuna", "NUMERO_TOKEN");
        numero_token.put("tipoColuna", "varchar");
        numero_token.put("tamanhoColuna", 200);
        listaColunas.add(numero_token);
        // PARCELAMENTO_ADMINISTRADORA begins four one-character flag columns. The procedures
        // register them as Types.CHAR at indexes 27 to 30 and 57 to 60, and any value longer than
        // one character is rejected.
        DataMap parcelamento_administradora = new DataMap();
        parcelamento_administradora.put("nomeColuna", "PARCELAMENTO_ADMINISTRADORA");
        parcelamento_administradora.put("tipoColuna", "T_SIMNAO");
        parcelamento_administradora.put("tamanhoColuna", 1);
        listaColunas.add(parcelamento_administradora);
        DataMap visa_electron = new DataMap();
        visa_electron.put("nomeColuna", "VISA_ELECTRON");
        visa_electron.put("tipoColuna", "T_SIMNAO");
        visa_electron.put("tamanhoColuna", 1);
        listaColunas.add(visa_electron);
        DataMap avs = new DataMap();
        avs.put("nomeColuna", "AVS");
        avs.put("tipoColuna", "T_SIMNAO");
        avs.put("tamanhoColuna", 1);
        listaColunas.add(avs);
        DataMap pre_autorizacao = new DataMap();
        pre_autorizacao.put("nomeColuna", "PRE_AUTORIZACAO");
        pre_autorizacao.put("tipoColuna", "T_SIMNAO");
        pre_autorizacao.put("tamanhoColuna", 1);
        listaColunas.add(pre_autorizacao);
        // RESP is the last entry and maps to index 31, or to 61 for the new row. A column appended
        // after it needs a 32nd placeholder in single-row calls, and in the two-row calls the
        // whole new-row block moves up.
        DataMap resp = new DataMap();
        resp.put("nomeColuna", "RESP");
        resp.put("tipoColuna", "T_CODIGO");
        resp.put("tamanhoColuna", 20);
        listaColunas.add(resp);
        return listaColunas;
    }    
    
    /**
     * Método que retorna a mensagem de erro de acordo com a chave.
     * @param chave - chave
     * @return mensagem de erro especificada pela chave
     */
    public String getErrorMessage(String chave) {
    
        // Every branch follows the same pattern. It asks MensagemLyceum for the key; a result that
        // differs from the key is returned as the configured text, and a result equal to the key
        // falls back to the Portuguese literal. Example: for the valor "nao.informado" key with no
        // configured text, get returns the key, the test is false, and "Campo valor não
        // informado." is returned. A null chave throws NullPointerException at this first equals.
        if (chave.equals("lyceum.ly_cartao_log.cadastro.campo.id_log_cartao.nao.informado")) {
            // The test compares against the key, not against null. If get returned null,
            // chave.equals(null) would be false, the negation true, and null would be returned as
            // the message.
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Campo id_log_cartao não informado.";
            }            
        } else if (chave.equals("lyceum.ly_cartao_log.cadastro.tamanho.campo.id_log_cartao.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo id_log_cartao não permitido.";
            }            
        } else if (chave.equals("lyceum.ly_cartao_log.cadastro.tamanho.campo.aluno.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo aluno não permitido.";
            } 
        } else if (chave.equals("lyceum.ly_cartao_log.cadastro.campo.cobranca.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Campo cobranca não informado.";
            }            
        } else if (chave.equals("lyceum.ly_cartao_log.cadastro.tamanho.campo.cobranca.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo cobranca não permitido.";
            }            
        } else if (chave.equals("lyceum.ly_cartao_log.cadastro.campo.operadora.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Campo operadora não informado.";
            }            
        } else if (chave.equals("lyceum.ly_cartao_log.cadastro.tamanho.campo.operadora.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo operadora não permitido.";
            }            
        } else if (chave.equals("lyceum.ly_cartao_log.cadastro.campo.bandeira.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Campo bandeira não informado.";
            }            
        } else if (chave.equals("lyceum.ly_cartao_log.cadastro.tamanho.campo.bandeira.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo bandeira não permitido.";
            }            
        } else if (chave.equals("lyceum.ly_cartao_log.cadastro.campo.portador.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Campo portador não informado.";
            }            
        } else if (chave.equals("lyceum.ly_cartao_log.cadastro.tamanho.campo.portador.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo portador não permitido.";
            }            
        } else if (chave.equals("lyceum.ly_cartao_log.cadastro.campo.numero_cartao.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Campo numero_cartao não informado.";
            }            
        } else if (chave.equals("lyceum.ly_cartao_log.cadastro.tamanho.campo.numero_cartao.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo numero_cartao não permitido.";
            }            
        } else if (chave.equals("lyceum.ly_cartao_log.cadastro.campo.valor.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Campo valor não informado.";
            }            
        } else if (chave.equals("lyceum.ly_cartao_log.cadastro.tamanho.campo.valor.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo valor não permitido.";
            }            
        } else if (chave.equals("lyceum.ly_cartao_log.cadastro.campo.numero_parcelas.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Campo numero_parcelas não informado.";
            }            
        } else if (chave.equals("lyceum.ly_cartao_log.cadastro.tamanho.campo.numero_parcelas.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo numero_parcelas não permitido.";
            }            
        } else if (chave.equals("lyceum.ly_cartao_log.cadastro.campo.log_status.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Campo log_status não informado.";
            }            
        } else if (chave.equals("lyceum.ly_cartao_log.cadastro.tamanho.campo.log_status.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo log_status não permitido.";
            }            
        } else if (chave.equals("lyceum.ly_cartao_log.cadastro.campo.operacao.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Campo operacao não informado.";
            }            
        } else if (chave.equals("lyceum.ly_cartao_log.cadastro.tamanho.campo.operacao.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo operacao não permitido.";
            }            
        } else if (chave.equals("lyceum.ly_cartao_log.cadastro.tamanho.campo.tid.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo tid não permitido.";
            }            
        } else if (chave.equals("lyceum.ly_cartao_log.cadastro.tamanho.campo.cod_resposta.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo cod_resposta não permitido.";
            }            
        } else if (chave.equals("lyceum.ly_cartao_log.cadastro.tamanho.campo.msg_resposta.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo msg_resposta não permitido.";
            }            
        } else if (chave.equals("lyceum.ly_cartao_log.cadastro.tamanho.campo.cod_autorizacao.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo cod_autorizacao não permitido.";
            }            
        } else if (chave.equals("lyceum.ly_cartao_log.cadastro.tamanho.campo.cod_autenticacao.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo cod_autenticacao não permitido.";
            }            
        } else if (chave.equals("lyceum.ly_cartao_log.cadastro.tamanho.campo.cod_sqn.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo cod_sqn não permitido.";
            }            
        } else if (chave.equals("lyceum.ly_cartao_log.cadastro.tamanho.campo.retorno_xml.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo retorno_xml não permitido.";
            }            
        } else if (chave.equals("lyceum.ly_cartao_log.cadastro.tamanho.campo.ip_cliente_pdv.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo ip_cliente_pdv não permitido.";
            }            
        } else if (chave.equals("lyceum.ly_cartao_log.cadastro.campo.data.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Campo data não informado.";
            }            
        } else if (chave.equals("lyceum.ly_cartao_log.cadastro.tamanho.campo.forma_integracao.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo forma_integracao não permitido.";
            }            
        } else if (chave.equals("lyceum.ly_cartao_log.cadastro.tamanho.campo.tecnologia.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo tecnologia não permitido.";
            }            
        } else if (chave.equals("lyceum.ly_cartao_log.cadastro.tamanho.campo.usuario.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo usuario não permitido.";
            }            
        } else if (chave.equals("lyceum.ly_cartao_log.cadastro.tamanho.campo.numero_documento.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo numero_documento não permitido.";
            }            
        } else if (chave.equals("lyceum.ly_cartao_log.cadastro.tamanho.campo.numero_token.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo numero_token não permitido.";
            }            
        } else if (chave.equals("lyceum.ly_cartao_log.cadastro.tamanho.campo.parcelamento_administradora.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo parcelamento_administradora não permitido.";
            }            
        } else if (chave.equals("lyceum.ly_cartao_log.cadastro.tamanho.campo.visa_electron.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo visa_electron não permitido.";
            }            
        } else if (chave.equals("lyceum.ly_cartao_log.cadastro.tamanho.campo.avs.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo avs não permitido.";
            }            
        } else if (chave.equals("lyceum.ly_cartao_log.cadastro.tamanho.campo.pre_autorizacao.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo pre_autorizacao não permitido.";
            }            
        } else if (chave.equals("lyceum.ly_cartao_log.cadastro.tamanho.campo.resp.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo resp não permitido.";
            }            
        } else if (chave.equals("lyceum.ly_cartao_log.cadastro.cartaolog.nao.cadastrado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "CartaoLog não cadastrado.";
            }            
        } else if (chave.equals("lyceum.ly_cartao_log.cadastro.cartaolog.ja.cadastrado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "CartaoLog já cadastrado.";
            }            
        }
        // An unknown key is returned unchanged without any MensagemLyceum lookup, so
        // getErrorMessage("x") returns "x". A key misspelled by a caller therefore shows up as the
        // raw key in the exception text.
        return chave;
    }    
    
    /**
     * Throws at the first required field that Validacoes.ehNullOuVazio flags, in column order, so
     * each call reports only one missing field. The id is required only when validaIdentity is
     * true; the other fields are checked in every case.
     */
    protected void validarNull(Ly_cartao_log entidade, boolean validaIdentity) {
    
        // With validaIdentity false, an entity with no id passes. validarCampos passes false only
        // for INSERCAO, so an insert may reach the procedures with a null ID_LOG_CARTAO.
        if (Validacoes.ehNullOuVazio(entidade.getId_log_cartao()) && validaIdentity) {
            throw new LyceumException(this.getErrorMessage("lyceum.ly_cartao_log.cadastro.campo.id_log_cartao.nao.informado"));
        }
        // Ten fields are always required: COBRANCA, OPERADORA, BANDEIRA, PORTADOR, NUMERO_CARTAO,
        // VALOR, NUMERO_PARCELAS, LOG_STATUS, OPERACAO and DATA. The other nineteen columns
        // besides the id may be null.
        if (Validacoes.ehNullOuVazio(entidade.getCobranca())) {
            throw new LyceumException(this.getErrorMessage("lyceum.ly_cartao_log.cadastro.campo.cobranca.nao.informado"));
        }
        if (Validacoes.ehNullOuVazio(entidade.getOperadora())) {
            throw new LyceumException(this.getErrorMessage("lyceum.ly_cartao_log.cadastro.campo.operadora.nao.informado"));
        }
        if (Validacoes.ehNullOuVazio(entidade.getBandeira())) {
            throw new LyceumException(this.getErrorMessage("lyceum.ly_cartao_log.cadastro.campo.bandeira.nao.informado"));
        }
        if (Validacoes.ehNullOuVazio(entidade.getPortador())) {
            throw new LyceumException(this.getErrorMessage("lyceum.ly_cartao_log.cadastro.campo.portador.nao.informado"));
        }
        if (Validacoes.ehNullOuVazio(entidade.getNumero_cartao())) {
            throw new LyceumException(this.getErrorMessage("lyceum.ly_cartao_log.cadastro.campo.numero_cartao.nao.informado"));
        }
        if (Validacoes.ehNullOuVazio(entidade.getValor())) {
            throw new LyceumException(this.getErrorMessage("lyceum.ly_cartao_log.cadastro.campo.valor.nao.informado"));
        }
        if (Validacoes.ehNullOuVazio(entidade.getNumero_parcelas())) {
            throw new LyceumException(this.getErrorMessage("lyceum.ly_cartao_log.cadastro.campo.numero_parcelas.nao.informado"));
        }
        if (Validacoes.ehNullOuVazio(entidade.getLog_status())) {
            throw new LyceumException(this.getErrorMessage("lyceum.ly_cartao_log.cadastro.campo.log_status.nao.informado"));
        }
        if (Validacoes.ehNullOuVazio(entidade.getOperacao())) {
            throw new LyceumException(this.getErrorMessage("lyceum.ly_cartao_log.cadastro.campo.operacao.nao.informado"));
        }
        // DATA is checked last, so an entity missing both OPERACAO and DATA reports only OPERACAO.
        if (Validacoes.ehNullOuVazio(entidade.getData())) {
            throw new LyceumException(this.getErrorMessage("lyceum.ly_cartao_log.cadastro.campo.data.nao.informado"));
        }
    }    
    
    /**
     * Enforces the tamanhoColuna limits from getDefinicaoColunas and skips null fields, so
     * optional columns pass when absent. Like validarNull, it stops at the first violation. Limits
     * apply to String.length(), which counts UTF-16 units, not bytes. Example: a PORTADOR of 500
     * characters passes, and one of 501 throws the portador length message.
     */
    protected void validarTamanhoCampos(Ly_cartao_log entidade) {
    
        // Numeric columns are measured by the length of their toString text. 9999999999 has 10
        // characters and passes; 10000000000 has 11 and throws. A minus sign counts too, so
        // -999999999 is the longest negative value that passes.
        if (entidade.getId_log_cartao() != null && entidade.getId_log_cartao().toString().length() > 10) {
            throw new LyceumException(this.getErrorMessage("lyceum.ly_cartao_log.cadastro.tamanho.campo.id_log_cartao.nao.permitido"));
        }
        if (entidade.getAluno() != null && entidade.getAluno().length() > 20) {
            throw new LyceumException(this.getErrorMessage("lyceum.ly_cartao_log.cadastro.tamanho.campo.aluno.nao.permitido"));
        }
        // COBRANCA follows the same decimal-text rule as the id, with 10 characters at most.
        if (entidade.getCobranca() != null && entidade.getCobranca().toString().length() > 10) {
            throw new LyceumException(this.getErrorMessage("lyceum.ly_cartao_log.cadastro.tamanho.campo.cobranca.nao.permitido"));
        }
        // Every string limit from here down equals the tamanhoColuna of the same column in
        // getDefinicaoColunas.
        if (entidade.getOperadora() != null && entidade.getOperadora().length() > 50) {
            throw new LyceumException(this.getErrorMessage("lyceum.ly_cartao_log.cadastro.tamanho.campo.operadora.nao.permitido"));
        }
        if (entidade.getBandeira() != null && entidade.getBandeira().length() > 50) {
            throw new LyceumException(this.getErrorMessage("lyceum.ly_cartao_log.cadastro.tamanho.campo.bandeira.nao.permitido"));
        }
        if (entidade.getPortador() != null && entidade.getPortador().length() > 500) {
            throw new LyceumException(this.getErrorMessage("lyceum.ly_cartao_log.cadastro.tamanho.campo.portador.nao.permitido"));
        }
        if (entidade.getNumero_cartao() != null && entidade.getNumero_cartao().length() > 50) {
            throw new LyceumException(this.getErrorMessage("lyceum.ly_cartao_log.cadastro.tamanho.campo.numero_cartao.nao.permitido"));
        }
        if (entidade.getValor() != null && entidade.getValor().length() > 50) {
            throw new LyceumException(this.getErrorMessage("lyceum.ly_cartao_log.cadastro.tamanho.campo.valor.nao.permitido"));
        }
        if (entidade.getNumero_parcelas() != null && entidade.getNumero_parcelas().length() > 50) {
            throw new LyceumException(this.getErrorMessage("lyceum.ly_cartao_log.cadastro.tamanho.campo.numero_parcelas.nao.permitido"));
        }
        if (entidade.getLog_status() != null && entidade.getLog_status().length() > 50) {
            throw new LyceumException(this.getErrorMessage("lyceum.ly_cartao_log.cadastro.tamanho.campo.log_status.nao.permitido"));
        }
        if (entidade.getOperacao() != null && entidade.getOperacao().length() > 50) {
            throw new LyceumException(this.getErrorMessage("lyceum.ly_cartao_log.cadastro.tamanho.campo.operacao.nao.permitido"));
        }
        if (entidade.getTid() != null && entidade.getTid().length() > 50) {
            throw new LyceumException(this.getErrorMessage("lyceum.ly_cartao_log.cadastro.tamanho.campo.tid.nao.permitido"));
        }
        if (entidade.getCod_resposta() != null && entidade.getCod_resposta().length() > 50) {
            throw new LyceumException(this.getErrorMessage("lyceum.ly_cartao_log.cadastro.tamanho.campo.cod_resposta.nao.permitido"));
        }
        if (entidade.getMsg_resposta() != null && entidade.getMsg_resposta().length() > 500) {
            throw new LyceumException(this.getErrorMessage("lyceum.ly_cartao_log.cadastro.tamanho.campo.msg_resposta.nao.permitido"));
        }
        if (entidade.getCod_autorizacao() != null && entidade.getCod_autorizacao().length() > 20) {
            throw new LyceumException(this.getErrorMessage("lyceum.ly_cartao_log.cadastro.tamanho.campo.cod_autorizacao.nao.permitido"));
        }
        if (entidade.getCod_autenticacao() != null && entidade.getCod_autenticacao().length() > 20) {
            throw new LyceumException(this.getErrorMessage("lyceum.ly_cartao_log.cadastro.tamanho.campo.cod_autenticacao.nao.permitido"));
        }
        if (entidade.getCod_sqn() != null && entidade.getCod_sqn().length() > 20) {
            throw new LyceumException(this.getErrorMessage("lyceum.ly_cartao_log.cadastro.tamanho.campo.cod_sqn.nao.permitido"));
        }
        // RETORNO_XML allows up to 2000 characters; 2001 throws the retorno_xml message.
        if (entidade.getRetorno_xml() != null && entidade.getRetorno_xml().length() > 2000) {
            throw new LyceumException(this.getErrorMessage("lyceum.ly_cartao_log.cadastro.tamanho.campo.retorno_xml.nao.permitido"));
        }
        if (entidade.getIp_cliente_pdv() != null && entidade.getIp_cliente_pdv().length() > 50) {
            throw new LyceumException(this.getErrorMessage("lyceum.ly_cartao_log.cadastro.tamanho.campo.ip_cliente_pdv.nao.permitido"));
        }
        // The three varchar columns here allow 100 characters each, followed by NUMERO_DOCUMENTO
        // at 50 and NUMERO_TOKEN at 200.
        if (entidade.getForma_integracao() != null && entidade.getForma_integracao().length() > 100) {
            throw new LyceumException(this.getErrorMessage("lyceum.ly_cartao_log.cadastro.tamanho.campo.forma_integracao.nao.permitido"));
        }
        if (entidade.getTecnologia() != null && entidade.getTecnologia().length() > 100) {
            throw new LyceumException(this.getErrorMessage("lyceum.ly_cartao_log.cadastro.tamanho.campo.tecnologia.nao.permitido"));
        }
        if (entidade.getUsuario() != null && entidade.getUsuario().length() > 100) {
            throw new LyceumException(this.getErrorMessage("lyceum.ly_cartao_log.cadastro.tamanho.campo.usuario.nao.permitido"));
        }
        if (entidade.getNumero_documento() != null && entidade.getNumero_documento().length() > 50) {
            throw new LyceumException(this.getErrorMessage("lyceum.ly_cartao_log.cadastro.tamanho.campo.numero_documento.nao.permitido"));
        }
        if (entidade.getNumero_token() != null && entidade.getNumero_token().length() > 200) {
            throw new LyceumException(this.getErrorMessage("lyceum.ly_cartao_log.cadastro.tamanho.campo.numero_token.nao.permitido"));
        }
        // The flag columns allow at most one character. An empty string passes this check, and
        // validarNull does not check these columns, so "" can reach the procedures.
        if (entidade.getParcelamento_administradora() != null && entidade.getParcelamento_administradora().length() > 1) {
            throw new LyceumException(this.getErrorMessage("lyceum.ly_cartao_log.cadastro.tamanho.campo.parcelamento_administradora.nao.permitido"));
        }
        if (entidade.getVisa_electron() != null && entidade.getVisa_electron().length() > 1) {
            throw new LyceumException(this.getErrorMessage("lyceum.ly_cartao_log.cadastro.tamanho.campo.visa_electron.nao.permitido"));
        }
        if (entidade.getAvs() != null && entidade.getAvs().length() > 1) {
            throw new LyceumException(this.getErrorMessage("lyceum.ly_cartao_log.cadastro.tamanho.campo.avs.nao.permitido"));
        }
        if (entidade.getPre_autorizacao() != null && entidade.getPre_autorizacao().length() > 1) {
            throw new LyceumException(this.getErrorMessage("lyceum.ly_cartao_log.cadastro.tamanho.campo.pre_autorizacao.nao.permitido"));
        }
        // RESP is the last rule. DATA has none here, so any date value passes this method.
        if (entidade.getResp() != null && entidade.getResp().length() > 20) {
            throw new LyceumException(this.getErrorMessage("lyceum.ly_cartao_log.cadastro.tamanho.campo.resp.nao.permitido"));
        }
    }    
    
    /**
     * Chooses which entity to check from the operation: the new one on insert, the old one on
     * delete, and both on update. Each entity goes through validarNull and then
     * validarTamanhoCampos, so a missing field is reported before an oversized one. Any other
     * OperacaoDAO value skips every check.
     */
    @Override
    protected void validarCampos(Ly_cartao_log entidadeVelha, Ly_cartao_log entidadeNova, OperacaoDAO operacao){
        if (operacao == OperacaoDAO.INSERCAO) {
            // The id is not required on insert, so an entity without ID_LOG_CARTAO still passes.
            this.validarNull(entidadeNova, false);
    
            this.validarTamanhoCampos(entidadeNova);
        } else if (operacao == OperacaoDAO.REMOCAO) {
            // On delete, the row being removed is checked with its id required, and all its
            // required fields and lengths must hold as well.
            this.validarNull(entidadeVelha, true);
    
            this.validarTamanhoCampos(entidadeVelha);
        } else if (operacao == OperacaoDAO.ALTERACAO) {
            // On update, the new state is checked first, then the old state. Both use the same
            // message keys, so the exception text does not say which of the two entities failed.
            this.validarNull(entidadeNova, true);
    
            this.validarTamanhoCampos(entidadeNova);
    
            this.validarNull(entidadeVelha, true);
    
            this.validarTamanhoCampos(entidadeVelha);
        }
    }
    
    /**
     * Only delete and update consult the repository; insert and any other operation pass with no
     * key check here.
     */
    @Override
    protected void validarPrimaryKey(Ly_cartao_log entidadeVelha, Ly_cartao_log entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.REMOCAO) {
            // On delete, the old entity must have a PK and existePK must find it. The null test
            // comes first, so existePK is never called with null. Example: deleting an entity
            // whose getPK() is null throws the "nao.cadastrado" message without a lookup.
            if (entidadeVelha.getPK() == null || !this.getRepositorio().existePK(entidadeVelha.getPK(), Ly_cartao_log.class)) {
                throw new LyceumException(this.getErrorMessage("lyceum.ly_cartao_log.cadastro.cartaolog.nao.cadastrado"));
            }
        } else if (operacao == OperacaoDAO.ALTERACAO) {
            // On update, a null PK on the new entity passes without a lookup; only a non-null key
            // that existePK cannot find is rejected. The old entity's key is not looked up.
            if (entidadeNova.getPK() != null && !this.getRepositorio().existePK(entidadeNova.getPK(), Ly_cartao_log.class)) {
                throw new LyceumException(this.getErrorMessage("lyceum.ly_cartao_log.cadastro.cartaolog.nao.cadastrado"));
            }           
        }
    } 
    
    /**
     * Calls a_APrI_LY_CARTAO_LOG when it exists, with every column as an in-out parameter, then
     * reassigns every field of the entity from the returned values. The caller's object therefore
     * reflects whatever the procedure left in each slot. Returns the text in slot 1, which is null
     * when the procedure is absent or leaves the slot empty.
     */
    @Override
    protected String executePrI(Ly_cartao_log entidade) {
    	// When existeEP reports no procedure, nothing is prepared or bound, the entity is
    	// untouched, and null is returned.
    	if (!existeEP("a_APrI_LY_CARTAO_LOG"))
		return null;
        
    	// The connection comes from the repository. Only the CallableStatement is closed by the
    	// try-with-resources block, so the connection stays open for the repository's later use.
    	Connection conn = this.getRepositorio().getConnection();
        // Starts as an empty string but is overwritten by getString(1) whenever execute succeeds.
        // If anything fails, the method throws instead, so "" is never returned.
        String erro = "";
    
        try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_CARTAO_LOG(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            // Parameter 1 is the error slot. Parameters 2 to 31 follow the column order of
            // getDefinicaoColunas, from ID_LOG_CARTAO at 2 to RESP at 31. The 31 placeholders must
            // stay in step with the set, register and get calls below; adding a column means
            // adding a placeholder and shifting nothing before it.
            // Binding null and then registering index 1 as an output makes it an in-out parameter
            // that the procedure fills with its error text.
            stmt.setString(1,null);
            // new BigDecimal(long) keeps the value exact for the NUMERIC slot. A null id is bound
            // as SQL NULL, which validarCampos allows on insert.
            stmt.setBigDecimal(2, entidade.getId_log_cartao() != null ? new BigDecimal(entidade.getId_log_cartao().longValue()) : null);
            stmt.setString(3,entidade.getAluno());
            stmt.setBigDecimal(4, entidade.getCobranca() != null ? new BigDecimal(entidade.getCobranca().longValue()) : null);
            stmt.setString(5,entidade.getOperadora());
            stmt.setString(6,entidade.getBandeira());
            stmt.setString(7,entidade.getPortador());
            stmt.setString(8,entidade.getNumero_cartao());
            stmt.setString(9,entidade.getValor());
            stmt.setString(10,entidade.getNumero_parcelas());
            stmt.setString(11,entidade.getLog_status());
            stmt.setString(12,entidade.getOperacao());
            stmt.setString(13,entidade.getTid());
            stmt.setString(14,entidade.getCod_resposta());
            stmt.setString(15,entidade.getMsg_resposta());
            stmt.setString(16,entidade.getCod_autorizacao());
            stmt.setString(17,entidade.getCod_autenticacao());
            stmt.setString(18,entidade.getCod_sqn());
            stmt.setString(19,entidade.getRetorno_xml());
            stmt.setString(20,entidade.getIp_cliente_pdv());
            // The date is bound with setTimestamp from the entity's millisecond value. The same
            // index is registered as TIMESTAMP and read back with getTimestamp, so the entity ends
            // up holding a java.sql.Timestamp.
            stmt.setTimestamp(21, entidade.getData() != null ? new java.sql.Timestamp(entidade.getData().getTime()) : null);
            stmt.setString(22,entidade.getForma_integracao());
            stmt.setString(23,entidade.getTecnologia());
            stmt.setString(24,entidade.getUsuario());
            stmt.setString(25,entidade.getNumero_documento());
            stmt.setString(26,entidade.getNumero_token());
            stmt.setString(27,entidade.getParcelamento_administradora());
            stmt.setString(28,entidade.getVisa_electron());
            stmt.setString(29,entidade.getAvs());
            stmt.setString(30,entidade.getPre_autorizacao());
            stmt.setString(31,entidade.getResp());
            // Registration follows the set calls and covers every index from 1 to 31: NUMERIC at 2
            // and 4, TIMESTAMP at 21, CHAR for the four flags at 27 to 30, and VARCHAR elsewhere.
            // These registered types decide which getter below can read each slot.
            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.registerOutParameter(2, Types.NUMERIC);
            stmt.registerOutParameter(3, Types.VARCHAR);
            stmt.registerOutParameter(4, Types.NUMERIC);
            stmt.registerOutParameter(5, Types.VARCHAR);
            stmt.registerOutParameter(6, Types.VARCHAR);
            stmt.registerOutParameter(7, Types.VARCHAR);
            stmt.registerOutParameter(8, Types.VARCHAR);
            stmt.registerOutParameter(9, Types.VARCHAR);
            stmt.registerOutParameter(10, Types.VARCHAR);
            stmt.registerOutParameter(11, Types.VARCHAR);
            stmt.registerOutParameter(12, Types.VARCHAR);
            stmt.registerOutParameter(13, Types.VARCHAR);
            stmt.registerOutParameter(14, Types.VARCHAR);
            stmt.registerOutParameter(15, Types.VARCHAR);
            stmt.registerOutParameter(16, Types.VARCHAR);
            stmt.registerOutParameter(17, Types.VARCHAR);
            stmt.registerOutParameter(18, Types.VARCHAR);
            stmt.registerOutParameter(19, Types.VARCHAR);
            stmt.registerOutParameter(20, Types.VARCHAR);
            stmt.registerOutParameter(21, Types.TIMESTAMP);
            stmt.registerOutParameter(22, Types.VARCHAR);
            stmt.registerOutParameter(23, Types.VARCHAR);
            stmt.registerOutParameter(24, Types.VARCHAR);
            stmt.registerOutParameter(25, Types.VARCHAR);
            stmt.registerOutParameter(26, Types.VARCHAR);
            stmt.registerOutParameter(27, Types.CHAR);
            stmt.registerOutParameter(28, Types.CHAR);
            stmt.registerOutParameter(29, Types.CHAR);
            stmt.registerOutParameter(30, Types.CHAR);
            stmt.registerOutParameter(31, Types.VARCHAR);
            // Out values can be read only after execute returns; the getters below depend on this
            // order.
            stmt.execute();
            // The error text is read before the columns. A SQLException from any later getter
            // still goes through the catch below and leaves the entity partly updated.
            erro = stmt.getString(1);
            // JDBC getLong returns 0 for SQL NULL, so a null id is tested with getObject and stays
            // null. COBRANCA at index 4 is read with getLong and comes back as 0L when left null.
            entidade.setId_log_cartao(stmt.getObject(2) == null ? null : stmt.getLong(2));
            // Each string column is copied back from its own index, so a value that the procedure
            // changed or cleared replaces the caller's value.
            entidade.setAluno(stmt.getString(3));
            entidade.setCobranca((Long) stmt.getLong(4));
            entidade.setOperadora(stmt.getString(5));
            entidade.setBandeira(stmt.getString(6));
            entidade.setPortador(stmt.getString(7));
            entidade.setNumero_cartao(stmt.getString(8));
            entidade.setValor(stmt.getString(9));
            entidade.setNumero_parcelas(stmt.getString(10));
            entidade.setLog_status(stmt.getString(11));
            entidade.setOperacao(stmt.getString(12));
            entidade.setTid(stmt.getString(13));
            entidade.setCod_resposta(stmt.getString(14));
            entidade.setMsg_resposta(stmt.getString(15));
            entidade.setCod_autorizacao(stmt.getString(16));
            entidade.setCod_autenticacao(stmt.getString(17));
            entidade.setCod_sqn(stmt.getString(18));
            entidade.setRetorno_xml(stmt.getString(19));
            entidade.setIp_cliente_pdv(stmt.getString(20));
            entidade.setData(stmt.getTimestamp(21));
            entidade.setForma_integracao(stmt.getString(22));
            entidade.setTecnologia(stmt.getString(23));
            entidade.setUsuario(stmt.getString(24));
            entidade.setNumero_documento(stmt.getString(25));
            entidade.setNumero_token(stmt.getString(26));
            // The four flags are registered as CHAR but read with getString, so each comes back as
            // a String for the entity's setters.
            entidade.setParcelamento_administradora(stmt.getString(27));
            entidade.setVisa_electron(stmt.getString(28));
            entidade.setAvs(stmt.getString(29));
            entidade.setPre_autorizacao(stmt.getString(30));
            entidade.setResp(stmt.getString(31));
        } catch (SQLException e) {
            // Both branches rethrow TechneApplicationException built from the message alone, so
            // the SQL error code and the original SQLException are not handed to the new
            // exception.
            if (e.getErrorCode() > 50000) {
            throw new TechneApplicationException(e.getMessage());
            } else {
            throw new TechneApplicationException(e.getMessage());
            }
        }
        // Returns the procedure's error text, possibly null; what a non-null value means is
        // decided by the caller.
        return erro;
    }
    
    /**
     * Uses the same 31-parameter layout and bindings as executePrI but registers only index 1 as
     * output. The entity is not modified, and the only thing the procedure can report back is its
     * error text.
     */
    @Override
    protected String executePoI(Ly_cartao_log entidade) {
        if (!existeEP("a_APoI_LY_CARTAO_LOG"))
        return null;
        
        Connection conn = this.getRepositorio().getConnection();
        String erro = "";
        
        // The 31 placeholders must match the procedure's parameter list. A mismatch fails at
        // prepareCall or execute, and because the statement is created inside the try, that
        // failure also surfaces as TechneApplicationException.
        try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_CARTAO_LOG(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            // Index 1 is bound to null and then registered as VARCHAR output, the same in-out
            // error slot used by every procedure call in this class.
            stmt.setString(1,null);
            stmt.setBigDecimal(2, entidade.getId_log_cartao() != null ? new BigDecimal(entidade.getId_log_cartao().longValue()) : null);
            stmt.setString(3,entidade.getAluno());
            stmt.setBigDecimal(4, entidade.getCobranca() != null ? new BigDecimal(entidade.getCobranca().longValue()) : null);
            stmt.setString(5,entidade.getOperadora());
            stmt.setString(6,entidade.getBandeira());
            stmt.setString(7,entidade.getPortador());
            stmt.setString(8,entidade.getNumero_cartao());
            stmt.setString(9,entidade.getValor());
            stmt.setString(10,entidade.getNumero_parcelas());
            stmt.setString(11,entidade.getLog_status());
            stmt.setString(12,entidade.getOperacao());
            stmt.setString(13,entidade.getTid());
            stmt.setString(14,entidade.getCod_resposta());
            stmt.setString(15,entidade.getMsg_resposta());
            stmt.setString(16,entidade.getCod_autorizacao());
            stmt.setString(17,entidade.getCod_autenticacao());
            stmt.setString(18,entidade.getCod_sqn());
            stmt.setString(19,entidade.getRetorno_xml());
            stmt.setString(20,entidade.getIp_cliente_pdv());
            // DATA is bound as a Timestamp from the entity's millisecond value, matching the
            // conversion used in executePrI.
            stmt.setTimestamp(21, entidade.getData() != null ? new java.sql.Timestamp(entidade.getData().getTime()) : null);
            stmt.setString(22,entidade.getForma_integracao());
            stmt.setString(23,entidade.getTecnologia());
            stmt.setString(24,entidade.getUsuario());
            stmt.setString(25,entidade.getNumero_documento());
            stmt.setString(26,entidade.getNumero_token());
            stmt.setString(27,entidade.getParcelamento_administradora());
            stmt.setString(28,entidade.getVisa_electron());
            stmt.setString(29,entidade.getAvs());
            stmt.setString(30,entidade.getPre_autorizacao());
            stmt.setString(31,entidade.getResp());
            stmt.registerOutParameter(1, Types.VARCHAR);
            // No column slot is registered as output here, so the getters used in executePrI are
            // not available and the entity keeps the values it was passed.
            stmt.execute();
            erro = stmt.getString(1);
        } catch (SQLException e) {
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
        // Returns null when the procedure is absent; otherwise returns the slot-1 text, which may
        // itself be null.
        return erro;
    }
    
    /**
     * Calls a procedure with 61 parameters: the error slot at 1, the old row at 2 to 31, and the
     * new row at 32 to 61, both in column-list order. The Java parameters come as (new, old), but
     * the SQL order puts the old row first. Only the new-row block is registered and read back, so
     * entidadeNova changes and entidadeVelha never does.
     */
    @Override
    protected String executePrU(Ly_cartao_log entidadeNova, Ly_cartao_log entidadeVelha)  {
        if (!existeEP("a_APrU_LY_CARTAO_LOG")) return null;
        
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        
        // Column k of getDefinicaoColunas, counting from 1, sits at index k+1 for the old row and
        // k+31 for the new row. Examples: DATA, column 20, is at 21 and 51; RESP, column 30, is at
        // 31 and 61.
        try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_CARTAO_LOG(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            stmt.setString(1,null);
            // Old-row values are input only; no registerOutParameter call covers indexes 2 to 31.
            stmt.setBigDecimal(2, entidadeVelha.getId_log_cartao() != null ? new BigDecimal(entidadeVelha.getId_log_cartao().longValue()) : null);
            stmt.setString(3,entidadeVelha.getAluno());
            stmt.setBigDecimal(4, entidadeVelha.getCobranca() != null ? new BigDecimal(entidadeVelha.getCobranca().longValue()) : null);
            stmt.setString(5,entidadeVelha.getOperadora());
            stmt.setString(6,entidadeVelha.getBandeira());
            stmt.setString(7,entidadeVelha.getPortador());
            stmt.setString(8,entidadeVelha.getNumero_cartao());
            stmt.setString(9,entidadeVelha.getValor());
            stmt.setString(10,entidadeVelha.getNumero_parcelas());
            stmt.setString(11,entidadeVelha.getLog_status());
            stmt.setString(12,entidadeVelha.getOperacao());
            stmt.setString(13,entidadeVelha.getTid());
            stmt.setString(14,entidadeVelha.getCod_resposta());
            stmt.setString(15,entidadeVelha.getMsg_resposta());
            stmt.setString(16,entidadeVelha.getCod_autorizacao());
            stmt.setString(17,entidadeVelha.getCod_autenticacao());
            stmt.setString(18,entidadeVelha.getCod_sqn());
            stmt.setString(19,entidadeVelha.getRetorno_xml());
            stmt.setString(20,entidadeVelha.getIp_cliente_pdv());
            stmt.setTimestamp(21, entidadeVelha.getData() != null ? new java.sql.Timestamp(entidadeVelha.getData().getTime()) : null);
            stmt.setString(22,entidadeVelha.getForma_integracao());
            stmt.setString(23,entidadeVelha.getTecnologia());
            stmt.setString(24,entidadeVelha.getUsuario());
            stmt.setString(25,entidadeVelha.getNumero_documento());
            stmt.setString(26,entidadeVelha.getNumero_token());
            stmt.setString(27,entidadeVelha.getParcelamento_administradora());
            stmt.setString(28,entidadeVelha.getVisa_electron());
            stmt.setString(29,entidadeVelha.getAvs());
            stmt.setString(30,entidadeVelha.getPre_autorizacao());
            stmt.setString(31,entidadeVelha.getResp());
            // The new-row block mirrors the old-row bindings with 30 added to each index, and it
            // uses the same null-to-SQL-NULL handling for the id and COBRANCA.
            stmt.setBigDecimal(32, entidadeNova.getId_log_cartao() != null ? new BigDecimal(entidadeNova.getId_log_cartao().longValue()) : null);
            stmt.setString(33,entidadeNova.getAluno());
            stmt.setBigDecimal(34, entidadeNova.getCobranca() != null ? new BigDecimal(entidadeNova.getCobranca().longValue()) : null);
            stmt.setString(35,entidadeNova.getOperadora());
            stmt.setString(36,entidadeNova.getBandeira());
            stmt.setString(37,entidadeNova.getPortador());
            stmt.setString(38,entidadeNova.getNumero_cartao());
            stmt.setString(39,entidadeNova.getValor());
            stmt.setString(40,entidadeNova.getNumero_parcelas());
            stmt.setString(41,entidadeNova.getLog_status());
            stmt.setString(42,entidadeNova.getOperacao());
            stmt.setString(43,entidadeNova.getTid());
            stmt.setString(44,entidadeNova.getCod_resposta());
            stmt.setString(45,entidadeNova.getMsg_resposta());
            stmt.setString(46,entidadeNova.getCod_autorizacao());
            stmt.setString(47,entidadeNova.getCod_autenticacao());
            stmt.setString(48,entidadeNova.getCod_sqn());
            stmt.setString(49,entidadeNova.getRetorno_xml());
            stmt.setString(50,entidadeNova.getIp_cliente_pdv());
            // The new row's DATA goes to 51 as a Timestamp; index 51 is also the one registered as
            // TIMESTAMP and read back below.
            stmt.setTimestamp(51, entidadeNova.getData() != null ? new java.sql.Timestamp(entidadeNova.getData().getTime()) : null);
            stmt.setString(52,entidadeNova.getForma_integracao());
            stmt.setString(53,entidadeNova.getTecnologia());
            stmt.setString(54,entidadeNova.getUsuario());
            stmt.setString(55,entidadeNova.getNumero_documento());
            stmt.setString(56,entidadeNova.getNumero_token());
            stmt.setString(57,entidadeNova.getParcelamento_administradora());
            stmt.setString(58,entidadeNova.getVisa_electron());
            stmt.setString(59,entidadeNova.getAvs());
            stmt.setString(60,entidadeNova.getPre_autorizacao());
            stmt.setString(61,entidadeNova.getResp());
            // Only index 1 and indexes 32 to 61 are registered. Their SQL types match the
            // single-row calls shifted by 30: NUMERIC at 32 and 34, TIMESTAMP at 51, and CHAR at
            // 57 to 60.
            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.registerOutParameter(32, Types.NUMERIC);
            stmt.registerOutParameter(33, Types.VARCHAR);
            stmt.registerOutParameter(34, Types.NUMERIC);
            stmt.registerOutParameter(35, Types.VARCHAR);
            stmt.registerOutParameter(36, Types.VARCHAR);
            stmt.registerOutParameter(37, Types.VARCHAR);
            stmt.registerOutParameter(38, Types.VARCHAR);
            stmt.registerOutParameter(39, Types.VARCHAR);
            stmt.registerOutParameter(40, Types.VARCHAR);
            stmt.registerOutParameter(41, Types.VARCHAR);
            stmt.registerOutParameter(42, Types.VARCHAR);
            stmt.registerOutParameter(43, Types.VARCHAR);
            stmt.registerOutParameter(44, Types.VARCHAR);
            stmt.registerOutParameter(45, Types.VARCHAR);
            stmt.registerOutParameter(46, Types.VARCHAR);
            stmt.registerOutParameter(47, Types.VARCHAR);
            stmt.registerOutParameter(48, Types.VARCHAR);
            stmt.registerOutParameter(49, Types.VARCHAR);
            stmt.registerOutParameter(50, Types.VARCHAR);
            stmt.registerOutParameter(51, Types.TIMESTAMP);
            stmt.registerOutParameter(52, Types.VARCHAR);
            stmt.registerOutParameter(53, Types.VARCHAR);
            stmt.registerOutParameter(54, Types.VARCHAR);
            stmt.registerOutParameter(55, Types.VARCHAR);
            stmt.registerOutParameter(56, Types.VARCHAR);
            stmt.registerOutParameter(57, Types.CHAR);
            stmt.registerOutParameter(58, Types.CHAR);
            stmt.registerOutParameter(59, Types.CHAR);
            stmt.registerOutParameter(60, Types.CHAR);
            stmt.registerOutParameter(61, Types.VARCHAR);
            stmt.execute();
            // The error text is read first. If a later getter throws, entidadeNova is left with
            // only part of its fields replaced.
            erro = stmt.getString(1);
            // The id is read with getLong alone, so SQL NULL at 32 sets the new entity's id to 0L,
            // not null; executePrI instead tests getObject first. The cast boxes the long for the
            // setter.
            entidadeNova.setId_log_cartao((Long) stmt.getLong(32));
            entidadeNova.setAluno(stmt.getString(33));
            // COBRANCA is read the same way: a NULL returned at 34 becomes 0L on entidadeNova.
            entidadeNova.setCobranca((Long) stmt.getLong(34));
            entidadeNova.setOperadora(stmt.getString(35));
            entidadeNova.setBandeira(stmt.getString(36));
            entidadeNova.setPortador(stmt.getString(37));
            entidadeNova.setNumero_cartao(stmt.getString(38));
            entidadeNova.setValor(stmt.getString(39));
            entidadeNova.setNumero_parcelas(stmt.getString(40));
            entidadeNova.setLog_status(stmt.getString(41));
            entidadeNova.setOperacao(stmt.getString(42));
            entidadeNova.setTid(stmt.getString(43));
            entidadeNova.setCod_resposta(stmt.getString(44));
            entidadeNova.setMsg_resposta(stmt.getString(45));
            entidadeNova.setCod_autorizacao(stmt.getString(46));
            entidadeNova.setCod_autenticacao(stmt.getString(47));
            entidadeNova.setCod_sqn(stmt.getString(48));
            entidadeNova.setRetorno_xml(stmt.getString(49));
            entidadeNova.setIp_cliente_pdv(stmt.getString(50));
            // DATA for the new row is read from index 51, registered as TIMESTAMP, into a
            // java.sql.Timestamp.
            entidadeNova.setData(stmt.getTimestamp(51));
            entidadeNova.setForma_integracao(stmt.getString(52));
            entidadeNova.setTecnologia(stmt.getString(53));
            entidadeNova.setUsuario(stmt.getString(54));
            entidadeNova.setNumero_documento(stmt.getString(55));
            entidadeNova.setNumero_token(stmt.getString(56));
            entidadeNova.setParcelamento_administradora(stmt.getString(57));
            entidadeNova.setVisa_electron(stmt.getString(58));
            entidadeNova.setAvs(stmt.getString(59));
            entidadeNova.setPre_autorizacao(stmt.getString(60));
            entidadeNova.setResp(stmt.getString(61));
        } catch (SQLException e) {
            // As in the other calls, every SQLException becomes a TechneApplicationException that
            // carries only the message text.
            if (e.getErrorCode() > 50000) {
            throw new TechneApplicationException(e.getMessage());
            } else {
            throw new TechneApplicationException(e.getMessage());
            }
        }
        // The returned text comes from slot 1 after the new-row values have been copied back.
        return erro;
    }
    
    /**
     * Uses the same 61-parameter layout as executePrU, old row first. Only index 1 is an output,
     * so neither entity is modified, and the procedure can return only its error text.
     */
    @Override
    protected String executePoU(Ly_cartao_log entidadeNova, Ly_cartao_log entidadeVelha) {
        if (!existeEP("a_APoU_LY_CARTAO_LOG"))
        return null;
    
        Connection conn = this.getRepositorio().getConnection();
        String erro = "";
    
        // The 61 placeholders must match both the parameter list of the procedure and the 61 set
        // calls below.
        try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_CARTAO_LOG(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            stmt.setString(1,null);
            stmt.setBigDecimal(2, entidadeVelha.getId_log_cartao() != null ? new BigDecimal(entidadeVelha.getId_log_cartao().longValue()) : null);
            stmt.setString(3,entidadeVelha.getAluno());
            stmt.setBigDecimal(4, entidadeVelha.getCobranca() != null ? new BigDecimal(entidadeVelha.getCobranca().longValue()) : null);
            stmt.setString(5,entidadeVelha.getOperadora());
            stmt.setString(6,entidadeVelha.getBandeira());
            stmt.setString(7,entidadeVelha.getPortador());
            stmt.setString(8,entidadeVelha.getNumero_cartao());
            stmt.setString(9,entidadeVelha.getValor());
            stmt.setString(10,entidadeVelha.getNumero_parcelas());
            stmt.setString(11,entidadeVelha.getLog_status());
            stmt.setString(12,entidadeVelha.getOperacao());
            stmt.setString(13,entidadeVelha.getTid());
            stmt.setString(14,entidadeVelha.getCod_resposta());
            stmt.setString(15,entidadeVelha.getMsg_resposta());
            stmt.setString(16,entidadeVelha.getCod_autorizacao());
            stmt.setString(17,entidadeVelha.getCod_autenticacao());
            stmt.setString(18,entidadeVelha.getCod_sqn());
            stmt.setString(19,entidadeVelha.getRetorno_xml());
            stmt.setString(20,entidadeVelha.getIp_cliente_pdv());
            stmt.setTimestamp(21, entidadeVelha.getData() != null ? new java.sql.Timestamp(entidadeVelha.getData().getTime()) : null);
            stmt.setString(22,entidadeVelha.getForma_integracao());
            stmt.setString(23,entidadeVelha.getTecnologia());
            stmt.setString(24,entidadeVelha.getUsuario());
            stmt.setString(25,entidadeVelha.getNumero_documento());
            stmt.setString(26,entidadeVelha.getNumero_token());
            stmt.setString(27,entidadeVelha.getParcelamento_administradora());
            stmt.setString(28,entidadeVelha.getVisa_electron());
            stmt.setString(29,entidadeVelha.getAvs());
            stmt.setString(30,entidadeVelha.getPre_autorizacao());
            stmt.setString(31,entidadeVelha.getResp());
            // The new-row block again starts at 32. Any values that executePrU copied into
            // entidadeNova are what this call receives, provided the same object is passed to
            // both.
            stmt.setBigDecimal(32, entidadeNova.getId_log_cartao() != null ? new BigDecimal(entidadeNova.getId_log_cartao().longValue()) : null);
            stmt.setString(33,entidadeNova.getAluno());
            stmt.setBigDecimal(34, entidadeNova.getCobranca() != null ? new BigDecimal(entidadeNova.getCobranca().longValue()) : null);
            stmt.setString(35,entidadeNova.getOperadora());
            stmt.setString(36,entidadeNova.getBandeira());
            stmt.setString(37,entidadeNova.getPortador());
            stmt.setString(38,entidadeNova.getNumero_cartao());
            stmt.setString(39,entidadeNova.getValor());
            stmt.setString(40,entidadeNova.getNumero_parcelas());
            stmt.setString(41,entidadeNova.getLog_status());
            stmt.setString(42,entidadeNova.getOperacao());
            stmt.setString(43,entidadeNova.getTid());
            stmt.setString(44,entidadeNova.getCod_resposta());
            stmt.setString(45,entidadeNova.getMsg_resposta());
            stmt.setString(46,entidadeNova.getCod_autorizacao());
            stmt.setString(47,entidadeNova.getCod_autenticacao());
            stmt.setString(48,entidadeNova.getCod_sqn());
            stmt.setString(49,entidadeNova.getRetorno_xml());
            stmt.setString(50,entidadeNova.getIp_cliente_pdv());
            stmt.setTimestamp(51, entidadeNova.getData() != null ? new java.sql.Timestamp(entidadeNova.getData().getTime()) : null);
            stmt.setString(52,entidadeNova.getForma_integracao());
            stmt.setString(53,entidadeNova.getTecnologia());
            stmt.setString(54,entidadeNova.getUsuario());
            stmt.setString(55,entidadeNova.getNumero_documento());
            stmt.setString(56,entidadeNova.getNumero_token());
            stmt.setString(57,entidadeNova.getParcelamento_administradora());
            stmt.setString(58,entidadeNova.getVisa_electron());
            stmt.setString(59,entidadeNova.getAvs());
            stmt.setString(60,entidadeNova.getPre_autorizacao());
            stmt.setString(61,entidadeNova.getResp());
            // Only the error slot is registered, so the bound row values are input only.
            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);
        } catch (SQLException e) {
            if (e.getErrorCode() > 50000) {
            throw new TechneApplicationException(e.getMessage());
            } else {
            throw new TechneApplicationException(e.getMessage());
            }
        }
        // Returns the slot-1 text, or null when the procedure is absent.
        return erro;
    }
    
    /**
     * Calls a_APrD_LY_CARTAO_LOG with the single-row layout. As in executePrI, all 31 indexes are
     * in-out and read back, so the entity being deleted is overwritten with the procedure's values
     * before the method returns.
     */
    @Override
    protected String executePrD(Ly_cartao_log entidade) {
        if (!existeEP("a_APrD_LY_CARTAO_LOG")) return null;
    
        Connection conn = this.getRepositorio().getConnection();
        String erro = "";
    
        // Same 31-parameter order as executePrI, from the error slot at 1 to RESP at 31.
        try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_CARTAO_LOG(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            stmt.setString(1,null);
            stmt.setBigDecimal(2, entidade.getId_log_cartao() != null ? new BigDecimal(entidade.getId_log_cartao().longValue()) : null);
            stmt.setString(3,entidade.getAluno());
            stmt.setBigDecimal(4, entidade.getCobranca() != null ? new BigDecimal(entidade.getCobranca().longValue()) : null);
            stmt.setString(5,entidade.getOperadora());
            stmt.setString(6,entidade.getBandeira());
            stmt.setString(7,entidade.getPortador());
            stmt.setString(8,entidade.getNumero_cartao());
            stmt.setString(9,entidade.getValor());
            stmt.setString(10,entidade.getNumero_parcelas());
            stmt.setString(11,entidade.getLog_status());
            stmt.setString(12,entidade.getOperacao());
            stmt.setString(13,entidade.getTid());
            stmt.setString(14,entidade.getCod_resposta());
            stmt.setString(15,entidade.getMsg_resposta());
            stmt.setString(16,entidade.getCod_autorizacao());
            stmt.setString(17,entidade.getCod_autenticacao());
            stmt.setString(18,entidade.getCod_sqn());
            stmt.setString(19,entidade.getRetorno_xml());
            stmt.setString(20,entidade.getIp_cliente_pdv());
            stmt.setTimestamp(21, entidade.getData() != null ? new java.sql.Timestamp(entidade.getData().getTime()) : null);
            stmt.setString(22,entidade.getForma_integracao());
            stmt.setString(23,entidade.getTecnologia());
            stmt.setString(24,entidade.getUsuario());
            stmt.setString(25,entidade.getNumero_documento());
            stmt.setString(26,entidade.getNumero_token());
            stmt.setString(27,entidade.getParcelamento_administradora());
            stmt.setString(28,entidade.getVisa_electron());
            stmt.setString(29,entidade.getAvs());
            stmt.setString(30,entidade.getPre_autorizacao());
            stmt.setString(31,entidade.getResp());
            // The registration list is identical to the one in executePrI, index for index; a
            // column change must update both.
            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.registerOutParameter(2, Types.NUMERIC);
            stmt.registerOutParameter(3, Types.VARCHAR);
            stmt.registerOutParameter(4, Types.NUMERIC);
            stmt.registerOutParameter(5, Types.VARCHAR);
            stmt.registerOutParameter(6, Types.VARCHAR);
            stmt.registerOutParameter(7, Types.VARCHAR);
            stmt.registerOutParameter(8, Types.VARCHAR);
            stmt.registerOutParameter(9, Types.VARCHAR);
            stmt.registerOutParameter(10, Types.VARCHAR);
            stmt.registerOutParameter(11, Types.VARCHAR);
            stmt.registerOutParameter(12, Types.VARCHAR);
            stmt.registerOutParameter(13, Types.VARCHAR);
            stmt.registerOutParameter(14, Types.VARCHAR);
            stmt.registerOutParameter(15, Types.VARCHAR);
            stmt.registerOutParameter(16, Types.VARCHAR);
            stmt.registerOutParameter(17, Types.VARCHAR);
            stmt.registerOutParameter(18, Types.VARCHAR);
            stmt.registerOutParameter(19, Types.VARCHAR);
            stmt.registerOutParameter(20, Types.VARCHAR);
            stmt.registerOutParameter(21, Types.TIMESTAMP);
            stmt.registerOutParameter(22, Types.VARCHAR);
            stmt.registerOutParameter(23, Types.VARCHAR);
            stmt.registerOutParameter(24, Types.VARCHAR);
            stmt.registerOutParameter(25, Types.VARCHAR);
            stmt.registerOutParameter(26, Types.VARCHAR);
            stmt.registerOutParameter(27, Types.CHAR);
            stmt.registerOutParameter(28, Types.CHAR);
            stmt.registerOutParameter(29, Types.CHAR);
            stmt.registerOutParameter(30, Types.CHAR);
            stmt.registerOutParameter(31, Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);
            // The id is read with getLong only, so a NULL at index 2 gives 0L here, whereas
            // executePrI keeps null. COBRANCA at 4 behaves the same way.
            entidade.setId_log_cartao((Long) stmt.getLong(2));
            entidade.setAluno(stmt.getString(3));
            entidade.setCobranca((Long) stmt.getLong(4));
            entidade.setOperadora(stmt.getString(5));
            entidade.setBandeira(stmt.getString(6));
            entidade.setPortador(stmt.getString(7));
            entidade.setNumero_cartao(stmt.getString(8));
            entidade.setValor(stmt.getString(9));
            entidade.setNumero_parcelas(stmt.getString(10));
            entidade.setLog_status(stmt.getString(11));
            entidade.setOperacao(stmt.getString(12));
            entidade.setTid(stmt.getString(13));
            entidade.setCod_resposta(stmt.getString(14));
            entidade.setMsg_resposta(stmt.getString(15));
            entidade.setCod_autorizacao(stmt.getString(16));
            entidade.setCod_autenticacao(stmt.getString(17));
            entidade.setCod_sqn(stmt.getString(18));
            entidade.setRetorno_xml(stmt.getString(19));
            entidade.setIp_cliente_pdv(stmt.getString(20));
            // DATA comes back from index 21 as a java.sql.Timestamp.
            entidade.setData(stmt.getTimestamp(21));
            entidade.setForma_integracao(stmt.getString(22));
            entidade.setTecnologia(stmt.getString(23));
            entidade.setUsuario(stmt.getString(24));
            entidade.setNumero_documento(stmt.getString(25));
            entidade.setNumero_token(stmt.getString(26));
            entidade.setParcelamento_administradora(stmt.getString(27));
            entidade.setVisa_electron(stmt.getString(28));
            entidade.setAvs(stmt.getString(29));
            entidade.setPre_autorizacao(stmt.getString(30));
            entidade.setResp(stmt.getString(31));
        } catch (SQLException e) {
            // Both branches throw the same exception type with the same message, whatever the
            // error code.
            if (e.getErrorCode() > 50000) {
            throw new TechneApplicationException(e.getMessage());
            } else {
            throw new TechneApplicationException(e.getMessage());
            }
        }
        return erro;
    }
    
    /**
     * Uses the same single-row binding as executePrD but registers only the error slot, so the
     * entity stays as passed and only the procedure's error text is returned.
     */
    @Override
    protected String executePoD(Ly_cartao_log entidade)  {
        if (!existeEP("a_APoD_LY_CARTAO_LOG")) return null;
    
        Connection conn = this.getRepositorio().getConnection();
        String erro = "";
    
        // The statement and its 31 bindings are built only after existeEP confirms the procedure
        // exists.
        try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_CARTAO_LOG(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            stmt.setString(1,null);
            stmt.setBigDecimal(2, entidade.getId_log_cartao() != null ? new BigDecimal(entidade.getId_log_cartao().longValue()) : null);
            stmt.setString(3,entidade.getAluno());
            stmt.setBigDecimal(4, entidade.getCobranca() != null ? new BigDecimal(entidade.getCobranca().longValue()) : null);
            stmt.setString(5,entidade.getOperadora());
            stmt.setString(6,entidade.getBandeira());
            stmt.setString(7,entidade.getPortador());
            stmt.setString(8,entidade.getNumero_cartao());
            stmt.setString(9,entidade.getValor());
            stmt.setString(10,entidade.getNumero_parcelas());
            stmt.setString(11,entidade.getLog_status());
            stmt.setString(12,entidade.getOperacao());
            stmt.setString(13,entidade.getTid());
            stmt.setString(14,entidade.getCod_resposta());
            stmt.setString(15,entidade.getMsg_resposta());
            stmt.setString(16,entidade.getCod_autorizacao());
            stmt.setString(17,entidade.getCod_autenticacao());
            stmt.setString(18,entidade.getCod_sqn());
            stmt.setString(19,entidade.getRetorno_xml());
            stmt.setString(20,entidade.getIp_cliente_pdv());
            stmt.setTimestamp(21, entidade.getData() != null ? new java.sql.Timestamp(entidade.getData().getTime()) : null);
            stmt.setString(22,entidade.getForma_integracao());
            stmt.setString(23,entidade.getTecnologia());
            stmt.setString(24,entidade.getUsuario());
            stmt.setString(25,entidade.getNumero_documento());
            stmt.setString(26,entidade.getNumero_token());
            stmt.setString(27,entidade.getParcelamento_administradora());
            stmt.setString(28,entidade.getVisa_electron());
            stmt.setString(29,entidade.getAvs());
            stmt.setString(30,entidade.getPre_autorizacao());
            stmt.setString(31,entidade.getResp());
            // Without output registrations for the column slots, nothing the procedure does to
            // them reaches the entity.
            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);
        } catch (SQLException e) {
            if (e.getErrorCode() > 50000) {
            throw new TechneApplicationException(e.getMessage());
            } else {
            throw new TechneApplicationException(e.getMessage());
            }
        }
        // Returns null when the procedure is absent; otherwise returns the text left in slot 1,
        // which may also be null.
        return erro;
    }
    
}
