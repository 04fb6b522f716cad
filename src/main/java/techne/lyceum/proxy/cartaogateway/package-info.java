/**
 * Types that declare no namespace of their own, such as ErroTechne, fall into this schema
 * namespace.
 */
@XmlSchema(namespace = "http://servicos.cartao.techne/Excecoes/")
package techne.lyceum.proxy.cartaogateway;

import javax.xml.bind.annotation.XmlSchema;
